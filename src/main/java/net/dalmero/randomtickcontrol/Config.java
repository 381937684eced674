/*
 * Holds the mod's NeoForge common config: a mode per block family that leaves random ticking as it
 * is, forces it on or forces it off, plus two block-id lists that override those modes. Every
 * value is defined on one shared builder, and SPEC is built from it afterwards. The tick mixins
 * read these values only once LOADED has been set by the mod's load listener.
 */
package net.dalmero.randomtickcontrol;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {

    /**
     * Set to true when the common config finishes loading. Every mixin checks it first because
     * reading a ModConfigSpec value before its config is loaded fails, so until then each block
     * keeps its normal behavior.
     */
    public static Boolean LOADED = false;

    /**
     * VANILLA leaves the block's own answer in place, while ALWAYS and NEVER force the random-tick
     * check to true or false.
     */
    public enum DefaultTypes {
        VANILLA,
        NEVER,
        ALWAYS
    };

    /**
     * Shared by every definition below. Each comment(...) call applies to the define call that
     * follows it.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.EnumValue<DefaultTypes> CROP_DEFAULT = BUILDER.comment("The default random tick behavior of crops.", "VANILLA - Vanilla behavior.", "ALWAYS - Always random tick crops.", "NEVER - Never random tick crops.", "Can be overridden for individual blocks by the lists below.").defineEnum("cropDefault", DefaultTypes.VANILLA);
    public static DefaultTypes getCropDefault() { return CROP_DEFAULT.get(); }
    public static final ModConfigSpec.EnumValue<DefaultTypes> SAPLING_DEFAULT = BUILDER.comment("The default random tick behavior of saplings.", "VANILLA - Vanilla behavior.", "ALWAYS - Always random tick saplings.", "NEVER - Never random tick saplings.", "Can be overridden for individual blocks by the lists below.").defineEnum("saplingDefault", DefaultTypes.VANILLA);
    public static final ModConfigSpec.EnumValue<DefaultTypes> LEAF_DEFAULT = BUILDER.comment("The default random tick behavior of leaves.", "VANILLA - Vanilla behavior.", "ALWAYS - Always random tick leaves.", "NEVER - Never random tick leaves.", "Can be overridden for individual blocks by the lists below.").defineEnum("leafDefault", DefaultTypes.VANILLA);
    public static final ModConfigSpec.EnumValue<DefaultTypes> GROW_DEFAULT = BUILDER.comment("The default random tick behavior of multi-block vertically growing plants.", "VANILLA - Vanilla behavior.", "ALWAYS - Always random tick growing plants.", "NEVER - Never random tick growing plants.", "Can be overridden for individual blocks by the lists below.").defineEnum("growDefault", DefaultTypes.VANILLA);
    public static final ModConfigSpec.EnumValue<DefaultTypes> SPREAD_DEFAULT = BUILDER.comment("The default random tick behavior of spreading plants.", "VANILLA - Vanilla behavior.", "ALWAYS - Always random tick spreading plants.", "NEVER - Never random tick spreading plants.", "Can be overridden for individual blocks by the lists below.").defineEnum("spreadDefault", DefaultTypes.VANILLA);
    public static final ModConfigSpec.EnumValue<DefaultTypes> COPPER_DEFAULT = BUILDER.comment("The default random tick behavior of copper blocks that can be oxidized.", "VANILLA - Vanilla behavior.", "ALWAYS - Always random tick copper blocks.", "NEVER - Never random tick copper blocks.", "Can be overridden for individual blocks by the lists below.").defineEnum("copperDefault", DefaultTypes.VANILLA);
    public static final ModConfigSpec.EnumValue<DefaultTypes> FLUID_DEFAULT = BUILDER.comment("The default random tick behavior of all fluids.", "VANILLA - Vanilla behavior.", "ALWAYS - Always random tick fluids.", "NEVER - Never random tick fluids.", "Can be overridden for individual blocks by the lists below.").defineEnum("fluidDefault", DefaultTypes.VANILLA);

    /**
     * The chunk-tick redirect checks this list before NEVER_TICK, so a block named in both lists
     * still ticks.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> ALWAYS_TICK = BUILDER
            .comment("Blocks that will ALWAYS be random ticked.")
            .defineListAllowEmpty("alwaysTick", List.of(), () -> "", Config::validateBlockName);

    public static final ModConfigSpec.ConfigValue<List<? extends String>> NEVER_TICK = BUILDER
            .comment("Blocks that will NEVER be random ticked.")
            .defineListAllowEmpty("neverTick", List.of(), () -> "", Config::validateBlockName);

    /**
     * Must stay after every define call above, because static fields initialize top to bottom and
     * only values defined before build() belong to this spec.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Accepts an entry only if it is a String that parses as a resource location naming a
     * registered block or fluid. Malformed text makes tryParse return null and is rejected. A bare
     * name like "wheat" parses into the minecraft namespace, so it passes only if minecraft:wheat
     * exists.
     */
    private static boolean validateBlockName(Object obj) {
        if (obj instanceof String blockName) {
            ResourceLocation location = ResourceLocation.tryParse(blockName);
            return location != null && (BuiltInRegistries.BLOCK.containsKey(location) || BuiltInRegistries.FLUID.containsKey(location));
        } else {
            return false;
        }
    }
}
