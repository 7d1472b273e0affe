// Vehicle mod stand-in: a tank holding a level of one fluid, named by fluid and mod.
package minecrafttransportsimulator.entities.instances;

public class EntityFluidTank {
  private final String fluid;
  private final String fluidMod;
  private double fluidLevel;

  public EntityFluidTank(String fluid, String fluidMod, double fluidLevel) {
    this.fluid = fluid;
    this.fluidMod = fluidMod;
    this.fluidLevel = fluidLevel;
  }

  public double getFluidLevel() {
    return fluidLevel;
  }

  public String getFluid() {
    return fluid;
  }

  public String getFluidMod() {
    return fluidMod;
  }

  public double drain(double amount, boolean doDrain) {
    double drained = Math.min(amount, fluidLevel);
    if (doDrain) {
      fluidLevel -= drained;
    }
    return drained;
  }
}
