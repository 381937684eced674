// Stand-in for the game and its loader at start, run with the mixin agent: constructs the mod, runs the
// config step, random-ticks one chunk that holds every registered block and prints what ticked. On the
// client it also constructs the client class and opens the mod's config screen as the mod list does.
// Usage: Start server|client [game directory]
package net.neoforged.fml.loading;

import java.nio.file.Path;
import java.util.List;

import net.dalmero.randomtickcontrol.RandomTickControl;
import net.dalmero.randomtickcontrol.RandomTickControlClient;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public class Start {
    public static void main(String[] args) {
        boolean client = args.length > 0 && args[0].equals("client");
        IEventBus bus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(RandomTickControl.MOD_ID, bus);
        new RandomTickControl(bus, container);
        if (client) {
            new RandomTickControlClient(container);
        }
        container.loadConfigs(Path.of(args.length > 1 ? args[1] : "."));

        ServerLevel level = new ServerLevel();
        List<BlockState> chunk = BuiltInRegistries.BLOCK.keySet().stream().map(id -> BuiltInRegistries.BLOCK.get(id).defaultBlockState()).toList();
        level.tickChunk(chunk);
        for (ResourceLocation id : BuiltInRegistries.BLOCK.keySet()) {
            System.out.println("block " + id + (level.tickedBlocks.contains(BuiltInRegistries.BLOCK.get(id)) ? " ticked" : " did not tick"));
        }
        for (ResourceLocation id : BuiltInRegistries.FLUID.keySet()) {
            System.out.println("fluid " + id + (level.tickedFluids.contains(BuiltInRegistries.FLUID.get(id)) ? " ticked" : " did not tick"));
        }

        if (client) {
            Screen screen = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, new Screen());
            System.out.print(screen.getClass().getSimpleName() + ":\n" + screen);
        }
    }
}
