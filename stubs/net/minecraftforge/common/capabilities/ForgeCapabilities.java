// Forge stand-in: the capabilities that Forge defines.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.fluids.capability.IFluidHandler;

public final class ForgeCapabilities {
  public static final Capability<IFluidHandler> FLUID_HANDLER_ITEM = new Capability<>(IFluidHandler.class);
}
