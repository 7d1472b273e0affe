// Minecraft stand-in: the empty fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Items;

public final class Fluids {
  public static final Fluid f_76191_ = new Fluid(Items.f_41852_);
}
