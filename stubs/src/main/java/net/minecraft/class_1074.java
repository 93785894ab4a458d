// Stand-in for Minecraft's I18n (net.minecraft.client.resource.language.I18n), not available here.
package net.minecraft;

import java.util.*;

public class class_1074 {
    /** The loaded language: translation key to text (the launcher loads the mods' en_us; tests load none). */
    public static final Map<String, String> TRANSLATIONS = new HashMap<>();

    /** hasTranslation */
    public static boolean method_4663(String key) { return TRANSLATIONS.containsKey(key); }
}
