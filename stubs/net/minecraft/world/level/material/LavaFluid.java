// Stand-in for the game's LavaFluid: lava random-ticks on its own.
package net.minecraft.world.level.material;

public class LavaFluid extends Fluid {
    public Fluid getSource() {
        return Fluids.LAVA;
    }

    @Override
    protected boolean isRandomlyTicking() {
        return true;
    }
}
