// Stand-in for the game's BambooSaplingBlock, which keeps the random-tick answer of Block.
package net.minecraft.world.level.block;

public class BambooSaplingBlock extends Block {
    public BambooSaplingBlock(Properties properties) {
        super(properties);
    }
}
