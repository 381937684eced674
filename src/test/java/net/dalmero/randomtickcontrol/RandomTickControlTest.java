/*
 * Drives the mod through the loader's own steps: it constructs the mod once on a shared event bus
 * and container, writes TOML into a temporary game directory, and runs the container's config
 * step. It then checks random ticking two ways: through fresh block instances, and through
 * ServerLevel.tickChunk over the default state of every registered block. All tests share the
 * static bus, container, directory and loaded config, so each load replaces the previous file
 * whole. The two ordered tests run first: the first needs the config still unloaded, and the
 * second leaves config/ and its file in place, which load needs in order to write.
 */
package net.dalmero.randomtickcontrol;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs with the mixin agent, as the loader joins the mod: the mod is constructed on a real event bus, and
 * each config is written to the game directory and loaded by the loader's config step.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RandomTickControlTest {
    /** Each category key with a constructor for every block class that follows it. */
    private static final Map<String, List<Function<Properties, Block>>> CATEGORIES = Map.of(
            "cropDefault", List.of(CropBlock::new, CocoaBlock::new, NetherWartBlock::new, PitcherCropBlock::new, StemBlock::new, SweetBerryBushBlock::new),
            "saplingDefault", List.of(SaplingBlock::new),
            "leafDefault", List.of(LeavesBlock::new),
            "growDefault", List.of(BambooSaplingBlock::new, BambooStalkBlock::new, CactusBlock::new, ChorusFlowerBlock::new, GrowingPlantHeadBlock::new, SugarCaneBlock::new),
            "spreadDefault", List.of(MushroomBlock::new, VineBlock::new),
            "copperDefault", List.of(WeatheringCopperFullBlock::new, WeatheringCopperBulbBlock::new, WeatheringCopperDoorBlock::new,
                    WeatheringCopperGrateBlock::new, WeatheringCopperSlabBlock::new, WeatheringCopperStairBlock::new, WeatheringCopperTrapDoorBlock::new));

    /**
     * Because the field is static, JUnit makes one directory for the whole class, so a file
     * written by one test is still there for the next.
     */
    @TempDir
    static Path gameDir;
    static IEventBus bus;
    static ModContainer container;

    /**
     * Runs once, so whatever the mod constructor registers on this bus and container, including
     * the common config that loadConfigs reads, stays for every test.
     */
    @BeforeAll
    static void constructMod() {
        bus = BusBuilder.builder().build();
        container = new ModContainer(RandomTickControl.MOD_ID, bus);
        new RandomTickControl(bus, container);
    }

    /**
     * Overwrites the whole file, so keys left out of toml are absent and read their defaults, as
     * the category and fluid tests rely on. Files.writeString fails unless config/ already exists.
     */
    static void load(String toml) throws Exception {
        Files.writeString(gameDir.resolve("config/randomtickcontrol-common.toml"), toml);
        container.loadConfigs(gameDir);
    }

    /**
     * A new level each call, so its ticked sets hold only this pass; the chunk is the default
     * state of each registered block, in registration order.
     */
    static ServerLevel tickChunk() {
        ServerLevel level = new ServerLevel();
        level.tickChunk(BuiltInRegistries.BLOCK.keySet().stream().map(id -> BuiltInRegistries.BLOCK.get(id).defaultBlockState()).toList());
        return level;
    }

    /** Whether the fluid of that id ticked, or else the block of that id. */
    static boolean ticked(ServerLevel level, String id) {
        // For "water", which names both a fluid and a block, this reads tickedFluids; for "stone",
        // a bare path parsed as minecraft:stone, it reads tickedBlocks.
        ResourceLocation location = ResourceLocation.tryParse(id);
        return BuiltInRegistries.FLUID.containsKey(location) ? level.tickedFluids.contains(BuiltInRegistries.FLUID.get(location))
                : level.tickedBlocks.contains(BuiltInRegistries.BLOCK.get(location));
    }

    @Test
    @Order(1)
    void beforeTheConfigLoadsEveryBlockAndFluidKeepsItsOwnAnswer() {
        // A Loading event for a SERVER config in another file must not mark this mod's config
        // loaded, and reading a value before any real load must throw.
        bus.post(new ModConfigEvent.Loading(new ModConfig(ModConfig.Type.SERVER, Config.SPEC, "other.toml")));
        assertFalse(Config.LOADED);
        assertThrows(IllegalStateException.class, Config.CROP_DEFAULT::get);

        // Each block keeps its own answer here: every registered block was built with
        // randomTicks() except stone and the two LiquidBlocks, so wheat must tick and the water
        // block must not.
        ServerLevel level = tickChunk();
        for (ResourceLocation id : BuiltInRegistries.BLOCK.keySet()) {
            BlockState state = BuiltInRegistries.BLOCK.get(id).defaultBlockState();
            assertEquals(!(state.getBlock() instanceof LiquidBlock) && !id.getPath().equals("stone"), level.tickedBlocks.contains(state.getBlock()), id.toString());
        }
        // Lava is the only fluid that ticks on its own; water and empty answer false.
        assertEquals(List.of(Fluids.LAVA), List.copyOf(level.tickedFluids));
    }

    @Test
    @Order(2)
    void loadingTheModWritesEveryKeyWithItsDefaultAndComment() throws Exception {
        // No file exists yet, so this first load must leave one with every default and its
        // comment.
        container.loadConfigs(gameDir);

        assertTrue(Config.LOADED);
        String file = Files.readString(gameDir.resolve("config/randomtickcontrol-common.toml"));
        for (String key : List.of("cropDefault", "saplingDefault", "leafDefault", "growDefault", "spreadDefault", "copperDefault", "fluidDefault")) {
            assertTrue(file.contains(key + " = \"VANILLA\""), key);
        }
        assertTrue(file.contains("alwaysTick = []") && file.contains("neverTick = []"));
        assertTrue(file.contains("#The default random tick behavior of crops.\n#VANILLA - Vanilla behavior."));
        assertTrue(file.contains("#Blocks that will ALWAYS be random ticked.\nalwaysTick"));
    }

    @Test
    void editedValuesAreReadAndEachListEntryIsChecked() throws Exception {
        // SOMETIMES is no DefaultTypes value, so leafDefault reads VANILLA and the file is
        // rewritten with it. Of the neverTick entries, the unknown id, "Bad:Name" (not a valid id)
        // and the number 5 are dropped. "stone" stays as written, and "minecraft:empty" stays
        // because it names a fluid, though no block.
        load("cropDefault = \"NEVER\"\nleafDefault = \"SOMETIMES\"\n"
                + "neverTick = [\"minecraft:no_such_block\", \"Bad:Name\", 5, \"stone\", \"minecraft:wheat\", \"minecraft:empty\"]\n");

        assertEquals(Config.DefaultTypes.NEVER, Config.CROP_DEFAULT.get());
        assertEquals(Config.DefaultTypes.VANILLA, Config.LEAF_DEFAULT.get());
        assertEquals(List.of("stone", "minecraft:wheat", "minecraft:empty"), Config.NEVER_TICK.get());
        assertTrue(Files.readString(gameDir.resolve("config/randomtickcontrol-common.toml")).contains("leafDefault = \"VANILLA\""));
    }

    /** Sets one category at a time; a block whose own answer is false and one whose own answer is true follow it, and every other category keeps them. */
    @Test
    void eachBlockCategoryFollowsItsDefault() throws Exception {
        // Six categories times ALWAYS and NEVER gives twelve loads. Each load sets only the
        // category under test, so every other category reads VANILLA and must keep the block's own
        // answer.
        for (String category : CATEGORIES.keySet()) {
            for (Config.DefaultTypes value : List.of(Config.DefaultTypes.ALWAYS, Config.DefaultTypes.NEVER)) {
                load(category + " = \"" + value + "\"\n");
                CATEGORIES.forEach((other, blocks) -> blocks.forEach(block -> {
                    for (boolean own : List.of(false, true)) {
                        boolean expected = other.equals(category) ? value == Config.DefaultTypes.ALWAYS : own;
                        // Instances are built after the load and never registered, so only the
                        // class decides. For leafDefault = NEVER, a LeavesBlock made with
                        // randomTicks() must answer false, while a CropBlock made with it still
                        // answers true. The lists mix classes that override isRandomlyTicking,
                        // like CropBlock, with ones that inherit it, like StemBlock.
                        Block instance = block.apply(own ? Properties.of().randomTicks() : Properties.of());
                        assertEquals(expected, instance.defaultBlockState().isRandomlyTicking(), category + " = " + value + ": " + instance.getClass().getSimpleName());
                    }
                }));
            }
        }
    }

    @Test
    void fluidsFollowTheFluidDefault() throws Exception {
        // Through ticked, water and lava name the fluids, which reach tickChunk through the water
        // and lava LiquidBlocks.
        load("fluidDefault = \"ALWAYS\"\n");
        ServerLevel always = tickChunk();
        assertTrue(ticked(always, "water") && ticked(always, "lava"));

        load("fluidDefault = \"NEVER\"\n");
        assertFalse(ticked(tickChunk(), "lava"));
        // NEVER must reach the fluid state itself, not only the tickChunk pass.
        assertFalse(Fluids.LAVA.defaultFluidState().isRandomlyTicking());

        load("fluidDefault = \"VANILLA\"\n");
        ServerLevel vanilla = tickChunk();
        assertTrue(!ticked(vanilla, "water") && ticked(vanilla, "lava"));
    }

    @Test
    void inTickChunkTheListsWinOverTheDefaults() throws Exception {
        // minecraft:wheat is in alwaysTick and also, as bare wheat, in neverTick, so it shows
        // alwaysTick winning. minecraft:water in alwaysTick is read back as the water fluid.
        load("cropDefault = \"NEVER\"\nsaplingDefault = \"ALWAYS\"\n"
                + "alwaysTick = [\"minecraft:wheat\", \"stone\", \"minecraft:water\"]\n"
                + "neverTick = [\"wheat\", \"oak_sapling\", \"minecraft:oak_leaves\", \"lava\"]\n");
        ServerLevel level = tickChunk();

        assertTrue(ticked(level, "minecraft:wheat"), "in both lists, over cropDefault NEVER");
        assertTrue(ticked(level, "stone"), "bare path in alwaysTick");
        assertFalse(ticked(level, "oak_sapling"), "bare path in neverTick, over saplingDefault ALWAYS");
        assertFalse(ticked(level, "oak_leaves"), "full id in neverTick");
        assertFalse(ticked(level, "cocoa"), "cropDefault NEVER");
        assertTrue(ticked(level, "vine"), "VANILLA");
        assertTrue(ticked(level, "water"), "fluid in alwaysTick");
        assertFalse(ticked(level, "lava"), "fluid in neverTick");
    }

    @Test
    void theConfigButtonOpensTheConfigurationScreen() {
        // Constructing the client side registers the screen factory on the shared container; the
        // new Screen is only the parent it opens from.
        new RandomTickControlClient(container);

        Screen screen = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, new Screen());
        assertInstanceOf(ConfigurationScreen.class, screen);
    }
}
