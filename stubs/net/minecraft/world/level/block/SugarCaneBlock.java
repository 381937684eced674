// Stand-in for the game's SugarCaneBlock, which keeps the random-tick answer of Block.
package net.minecraft.world.level.block;

public class SugarCaneBlock extends Block {
    public SugarCaneBlock(Properties properties) {
        super(properties);
    }
}
