// Stand-in for other mods' fluid-container items (liquid fuels tanks, jerrycan).
package othermods;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class FluidContainerItem extends Item {
  private final int capacity;

  public FluidContainerItem(int capacity) {
    super(1);
    this.capacity = capacity;
  }

  @Override
  public Object initCapabilities(ItemStack stack) {
    return new Contents();
  }

  public class Contents implements IFluidHandler {
    public Fluid fluid;
    public int amount;

    @Override
    public int fill(FluidStack resource, FluidAction action) {
      if (amount > 0 && resource.getFluid() != fluid) {
        return 0;
      }
      int filled = Math.min(capacity - amount, resource.getAmount());
      if (action == FluidAction.EXECUTE && filled > 0) {
        fluid = resource.getFluid();
        amount += filled;
      }
      return filled;
    }
  }
}
