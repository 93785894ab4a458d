// Stand-in for Minecraft's ModelTransformationMode (net.minecraft.client.render.model.json.ModelTransformationMode), not available here.
package net.minecraft;

public enum class_811 {
    /** NONE */ field_4315,
    /** THIRD_PERSON_LEFT_HAND */ field_4323,
    /** THIRD_PERSON_RIGHT_HAND */ field_4320,
    /** FIRST_PERSON_LEFT_HAND */ field_4321,
    /** FIRST_PERSON_RIGHT_HAND */ field_4322,
    /** HEAD */ field_4316,
    /** GUI */ field_4317,
    /** GROUND */ field_4318,
    /** FIXED */ field_4319
}
