package com.taltaro.client.codex;

import com.taltaro.codex.CodexCategory;
import com.taltaro.codex.CodexData;
import com.taltaro.codex.CodexEntries;
import com.taltaro.codex.CodexEntry;
import com.taltaro.codex.CodexManager;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;
import com.taltaro.util.ClientAccess;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_1109;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.jetbrains.annotations.Nullable;

/**
 * Client half of the Codex: the open hook, and the watcher that raises toasts when
 * something unlocks or a constellation completes.
 */
@Environment(EnvType.CLIENT)
public final class CodexClient {

	/** What the client knew before the last sync — anything new is news. */
	@Nullable
	private static CodexData known;

	/** Newly unlocked entries the player has not looked at yet. */
	private static final Set<String> UNSEEN = new HashSet<>();

	private CodexClient() {
	}

	/**
	 * Dropping the baseline on disconnect makes the next world's first sync a fresh starting
	 * point, not a flood of unlocks.
	 */
	public static void register() {
		ClientAccess.installCodex(() -> class_310.method_1551().method_1507(new CodexScreen()));
		ClientTickEvents.END_CLIENT_TICK.register(CodexClient::tick);
		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
			known = null;
			UNSEEN.clear();
		});
	}

	/** Whether an entry is fresh in the player's eyes. */
	public static boolean isUnseen(String id) {
		return UNSEEN.contains(id);
	}

	/** Clears one entry's unseen mark. */
	public static void markSeen(String id) {
		UNSEEN.remove(id);
	}

	private static void tick(class_310 client) {
		if (client.field_1724 == null) {
			return;
		}
		CodexData data = client.field_1724.getAttached(CodexManager.DATA);
		if (data == null) {
			return;
		}
		// The first sync after joining only records the state, so entries already unlocked at
		// login raise no toasts.
		if (known == null) {
			known = data;
			return;
		}
		// Unchanged data means nothing new to announce.
		if (data.equals(known)) {
			return;
		}

		// More than three entries at once get one summary toast, not a storm.
		List<CodexEntry> found = new ArrayList<>();
		for (String id : data.unlocked()) {
			CodexEntry entry = CodexEntries.get(id);
			// Ids with no registered entry get neither a toast nor an unseen mark.
			if (entry != null && !known.has(id)) {
				UNSEEN.add(id);
				found.add(entry);
			}
		}
		// For example, five new entries give one toast reading a count of 5, while three give
		// three separate toasts.
		if (found.size() > 3) {
			client.method_1566().method_1999(new CodexToast(
					class_2561.method_43471("codex.taltaro.toast.entries"),
					class_2561.method_43469("codex.taltaro.toast.entries_count", found.size()),
					new class_1799(ModItems.SKYWRIGHT_CODEX), false));
		} else {
			for (CodexEntry entry : found) {
				client.method_1566().method_1999(new CodexToast(
						class_2561.method_43471("codex.taltaro.toast.entry"),
						entry.title(), CodexPreviews.icon(entry), false));
			}
		}

		// Only fresh discoveries chime; completed constellations just toast.
		boolean chime = !found.isEmpty();
		for (String category : data.rewarded()) {
			if (known.rewarded().contains(category)) {
				continue;
			}
			// A rewarded key that matches no category raises no toast.
			for (CodexCategory value : CodexCategory.values()) {
				if (value.key().equals(category)) {
					client.method_1566().method_1999(new CodexToast(
							class_2561.method_43471("codex.taltaro.toast.constellation"),
							value.constellation(), value.icon(), true));
				}
			}
		}

		if (chime) {
			client.method_1483().method_4873(class_1109.method_4757(ModSounds.CODEX_DISCOVER, 1.0F, 0.6F));
		}
		// The baseline is replaced only after the toasts, so each change is announced once.
		known = data;
	}
}
