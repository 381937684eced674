// Stand-in for the game's block and fluid registries: one block under its game id for each block class
// that the mod's mixins target, a plain block that doesn't tick, the blocks that hold water and lava,
// and the fluids empty, water and lava.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class BuiltInRegistries {
    public static final Registry<Fluid> FLUID = new Registry<>();
    /**
     * Holds only the 26 blocks below, where the game's block registry holds every vanilla block;
     * loops over keySet see just these.
     */
    public static final Registry<Block> BLOCK = new Registry<>();

    static {
        FLUID.register("empty", Fluids.EMPTY);
        FLUID.register("water", Fluids.WATER);
        FLUID.register("lava", Fluids.LAVA);

        BLOCK.register("stone", new Block(Properties.of()));
        BLOCK.register("water", new LiquidBlock(Fluids.WATER, Properties.of()));
        BLOCK.register("lava", new LiquidBlock(Fluids.LAVA, Properties.of()));
        BLOCK.register("wheat", new CropBlock(ticks()));
        BLOCK.register("cocoa", new CocoaBlock(ticks()));
        BLOCK.register("nether_wart", new NetherWartBlock(ticks()));
        BLOCK.register("pitcher_crop", new PitcherCropBlock(ticks()));
        BLOCK.register("pumpkin_stem", new StemBlock(ticks()));
        BLOCK.register("sweet_berry_bush", new SweetBerryBushBlock(ticks()));
        BLOCK.register("oak_sapling", new SaplingBlock(ticks()));
        BLOCK.register("oak_leaves", new LeavesBlock(ticks()));
        BLOCK.register("bamboo_sapling", new BambooSaplingBlock(ticks()));
        BLOCK.register("bamboo", new BambooStalkBlock(ticks()));
        BLOCK.register("cactus", new CactusBlock(ticks()));
        BLOCK.register("chorus_flower", new ChorusFlowerBlock(ticks()));
        // Kelp is a plain GrowingPlantHeadBlock here; in the game that class is abstract and kelp
        // has its own subclass.
        BLOCK.register("kelp", new GrowingPlantHeadBlock(ticks()));
        BLOCK.register("sugar_cane", new SugarCaneBlock(ticks()));
        BLOCK.register("brown_mushroom", new MushroomBlock(ticks()));
        BLOCK.register("vine", new VineBlock(ticks()));
        BLOCK.register("copper_block", new WeatheringCopperFullBlock(ticks()));
        BLOCK.register("copper_bulb", new WeatheringCopperBulbBlock(ticks()));
        BLOCK.register("copper_door", new WeatheringCopperDoorBlock(ticks()));
        BLOCK.register("copper_grate", new WeatheringCopperGrateBlock(ticks()));
        BLOCK.register("cut_copper_slab", new WeatheringCopperSlabBlock(ticks()));
        BLOCK.register("cut_copper_stairs", new WeatheringCopperStairBlock(ticks()));
        BLOCK.register("copper_trapdoor", new WeatheringCopperTrapDoorBlock(ticks()));
    }

    private static Properties ticks() {
        return Properties.of().randomTicks();
    }
}
