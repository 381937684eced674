// Stand-in for the game's StemBlock, which keeps the random-tick answer of Block.
package net.minecraft.world.level.block;

public class StemBlock extends Block {
    public StemBlock(Properties properties) {
        super(properties);
    }
}
