// Stand-in for the game's VineBlock, which keeps the random-tick answer of Block.
package net.minecraft.world.level.block;

public class VineBlock extends Block {
    public VineBlock(Properties properties) {
        super(properties);
    }
}
