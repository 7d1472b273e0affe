/*
 * Moves fluid from a transport-simulator fuel pump's tank into a held container.
 * findSpecialContainer classifies the stack against the clicked block. handleSpecialInteraction
 * then looks up the pump again, takes its tank and dispatches to one handler for each container
 * kind. Each handler that moves fluid drains the tank by the amount moved and sets
 * pump.hasChanged. Handlers return true even when nothing is transferred, so the caller still
 * consumes the click. The tank's fluid is matched to a Forge fluid through the fluid registry.
 */
package com.zalbera.ivvehiclealign.fuelpump;

import mcinterface1201.WrapperWorld;

import minecrafttransportsimulator.baseclasses.Point3D;
import minecrafttransportsimulator.blocks.tileentities.instances.TileEntityFuelPump;
import minecrafttransportsimulator.entities.instances.EntityFluidTank;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.registries.ForgeRegistries;

public final class FuelPumpInteraction {
  /**
   * The bucket path needs at least this much in the tank and drains exactly this much, while the
   * tank and jerrycan paths offer at most this much per click.
   */
  private static final int TRANSFER_AMOUNT = 1000;
  /**
   * isLiquidFuelsTank and isImmersiveEngineeringJerrycan compare item registry keys against these
   * strings by exact, case-sensitive equality.
   */
  private static final String LIQUID_FUELS_NAMESPACE = "liquidfuels";
  private static final String SMALL_FUEL_TANK = "small_fuel_tank";
  private static final String FUEL_TANK = "fuel_tank";
  private static final String LARGE_FUEL_TANK = "large_fuel_tank";
  private static final String IMMERSIVE_ENGINEERING_NAMESPACE = "immersiveengineering";
  private static final String IMMERSIVE_ENGINEERING_JERRYCAN = "jerrycan";

  private FuelPumpInteraction() {
  }

  public enum SpecialContainer {
    NONE,
    VANILLA_BUCKET,
    LIQUID_FUELS_TANK,
    IMMERSIVE_ENGINEERING_JERRYCAN
  }

  /**
   * Returns NONE unless the position holds a fuel pump, so items used on any other block are never
   * classified. The Items.f_42446_ check runs before the two registry-name checks.
   */
  public static SpecialContainer findSpecialContainer(Level level, BlockPos pos, ItemStack stack) {
    if (stack.m_41619_()) {
      return SpecialContainer.NONE;
    }

    TileEntityFuelPump pump = getFuelPump(level, pos);
    if (pump == null) {
      return SpecialContainer.NONE;
    }

    if (stack.m_150930_(Items.f_42446_)) {
      return SpecialContainer.VANILLA_BUCKET;
    }

    if (isLiquidFuelsTank(stack)) {
      return SpecialContainer.LIQUID_FUELS_TANK;
    }

    if (isImmersiveEngineeringJerrycan(stack)) {
      return SpecialContainer.IMMERSIVE_ENGINEERING_JERRYCAN;
    }

    return SpecialContainer.NONE;
  }

  public static boolean handleSpecialInteraction(Level level, BlockPos pos, Player player, ItemStack stack, SpecialContainer specialContainer) {
    // FuelPumpEvents never reaches this branch, because it returns first when m_5776_ is true.
    if (level.m_5776_()) {
      return specialContainer != SpecialContainer.NONE;
    }

    TileEntityFuelPump pump = getFuelPump(level, pos);
    if (pump == null) {
      return false;
    }

    // A pump without a tank still consumes the click by returning true, but moves nothing.
    EntityFluidTank tank = pump.getTank();
    if (tank == null) {
      return true;
    }

    // A switch expression over an enum must be exhaustive, so adding a SpecialContainer constant
    // requires a new case here.
    return switch (specialContainer) {
      case VANILLA_BUCKET -> handleVanillaBucket(pump, tank, player);
      case LIQUID_FUELS_TANK -> handleLiquidFuelsTank(pump, tank, player, stack);
      case IMMERSIVE_ENGINEERING_JERRYCAN -> handleImmersiveEngineeringJerrycan(pump, tank, stack);
      case NONE -> false;
    };
  }

  private static boolean handleVanillaBucket(TileEntityFuelPump pump, EntityFluidTank tank, Player player) {
    // A full TRANSFER_AMOUNT is required: with a level of 999.5 the click is consumed and nothing
    // drains.
    if (tank.getFluidLevel() < TRANSFER_AMOUNT) {
      return true;
    }

    // Re-reads the main-hand item with m_21205_ rather than trusting the passed stack, and stops
    // unless it still matches Items.f_42446_.
    ItemStack heldStack = player.m_21205_();
    if (!heldStack.m_150930_(Items.f_42446_)) {
      return true;
    }

    // The tank's fluid must resolve to a registered fluid other than Fluids.f_76191_ whose m_6859_
    // item is neither null nor Items.f_41852_, otherwise there is no item to hand out.
    Fluid fluid = resolveForgeFluid(tank);
    if (fluid == null || fluid == Fluids.f_76191_) {
      return true;
    }

    Item filledBucketItem = fluid.m_6859_();
    if (filledBucketItem == null || filledBucketItem == Items.f_41852_) {
      return true;
    }

    ItemStack filledBucket = new ItemStack(filledBucketItem);
    // When m_41613_ of the held stack is 1, the main-hand stack is replaced outright and no
    // inventory search is needed.
    if (heldStack.m_41613_() == 1) {
      player.m_21008_(InteractionHand.MAIN_HAND, filledBucket);
      tank.drain(TRANSFER_AMOUNT, true);
      pump.hasChanged = true;
      return true;
    }

    Inventory inventory = player.m_150109_();
    // Otherwise the filled item goes onto a matching stack that still has room, or else into an
    // empty slot. If neither exists, the click is consumed and nothing changes.
    int destinationSlot = findExistingFilledBucketSlot(inventory, filledBucketItem);
    if (destinationSlot < 0) {
      destinationSlot = findEmptyInventorySlot(inventory);
    }
    if (destinationSlot < 0) {
      return true;
    }

    ItemStack destination = inventory.m_8020_(destinationSlot);
    if (destination.m_41619_()) {
      inventory.m_6836_(destinationSlot, filledBucket.m_41777_());
    } else {
      destination.m_41769_(1);
      inventory.m_6836_(destinationSlot, destination);
    }

    // The held stack and the tank change only after the filled item has been placed, so a failed
    // placement never loses fluid; for example, a tank at 2500 drops to 1500.
    heldStack.m_41774_(1);
    tank.drain(TRANSFER_AMOUNT, true);
    pump.hasChanged = true;
    inventory.m_6596_();
    return true;
  }

  /**
   * Fills only when m_41613_ is 1 and the item exposes a fluid-handler capability, using a
   * simulate-then-execute pair of fill calls.
   */
  private static boolean handleLiquidFuelsTank(TileEntityFuelPump pump, EntityFluidTank tank, Player player, ItemStack stack) {
    if (stack.m_41613_() != 1) {
      return true;
    }

    if (tank.getFluidLevel() <= 0.0D) {
      return true;
    }

    Fluid fluid = resolveForgeFluid(tank);
    if (fluid == null || fluid == Fluids.f_76191_) {
      return true;
    }

    IFluidHandler handler = stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM, null).orElse(null);
    if (handler == null) {
      return true;
    }

    // The tank level is a double, so flooring keeps offers whole: a level of 750.8 gives 750
    // available, and the offer is min(1000, 750) = 750.
    int available = (int) Math.floor(tank.getFluidLevel());
    if (available <= 0) {
      return true;
    }

    int amountToOffer = Math.min(TRANSFER_AMOUNT, available);
    // Simulating first learns how much the container would take without changing it, and a result
    // of zero ends the attempt.
    int simulatedAmount = handler.fill(new FluidStack(fluid, amountToOffer), IFluidHandler.FluidAction.SIMULATE);
    if (simulatedAmount <= 0) {
      return true;
    }

    simulatedAmount = Math.min(simulatedAmount, amountToOffer);
    // The real fill asks only for the simulated amount, and the result is clamped again by both
    // the simulated amount and available. The drain therefore never exceeds what the container
    // reports or what the tank holds: a simulated 400 out of 750 offered, executed as 400, drains
    // 400.
    int acceptedAmount = handler.fill(new FluidStack(fluid, simulatedAmount), IFluidHandler.FluidAction.EXECUTE);
    int actualAmount = Math.min(acceptedAmount, simulatedAmount);
    actualAmount = Math.min(actualAmount, available);
    if (actualAmount <= 0) {
      return true;
    }

    tank.drain(actualAmount, true);
    pump.hasChanged = true;
    return true;
  }

  /**
   * Follows the same steps and limits as handleLiquidFuelsTank line for line, so a change to the
   * transfer rules has to be made in both methods.
   */
  private static boolean handleImmersiveEngineeringJerrycan(TileEntityFuelPump pump, EntityFluidTank tank, ItemStack stack) {
    if (stack.m_41613_() != 1) {
      return true;
    }

    if (tank.getFluidLevel() <= 0.0D) {
      return true;
    }

    Fluid fluid = resolveForgeFluid(tank);
    if (fluid == null || fluid == Fluids.f_76191_) {
      return true;
    }

    IFluidHandler handler = stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM, null).orElse(null);
    if (handler == null) {
      return true;
    }

    int available = (int) Math.floor(tank.getFluidLevel());
    if (available <= 0) {
      return true;
    }

    int amountToOffer = Math.min(TRANSFER_AMOUNT, available);
    int simulatedAmount = handler.fill(new FluidStack(fluid, amountToOffer), IFluidHandler.FluidAction.SIMULATE);
    if (simulatedAmount <= 0) {
      return true;
    }

    simulatedAmount = Math.min(simulatedAmount, amountToOffer);
    int acceptedAmount = handler.fill(new FluidStack(fluid, simulatedAmount), IFluidHandler.FluidAction.EXECUTE);
    int actualAmount = Math.min(acceptedAmount, simulatedAmount);
    actualAmount = Math.min(actualAmount, available);
    if (actualAmount <= 0) {
      return true;
    }

    tank.drain(actualAmount, true);
    pump.hasChanged = true;
    return true;
  }

  /**
   * Resolves the block entity through the transport simulator's world wrapper for the level. A
   * null at any step, or an entity that is not a TileEntityFuelPump, gives null.
   */
  private static TileEntityFuelPump getFuelPump(Level level, BlockPos pos) {
    if (level == null || pos == null) {
      return null;
    }

    WrapperWorld wrapperWorld = WrapperWorld.getWrapperFor(level);
    if (wrapperWorld == null) {
      return null;
    }

    Point3D point = new Point3D(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    Object tileEntity = wrapperWorld.getTileEntity(point);
    if (tileEntity instanceof TileEntityFuelPump pump) {
      return pump;
    }
    return null;
  }

  /**
   * Scans every registered fluid for one whose key path equals tank.getFluid() and whose namespace
   * equals tank.getFluidMod(). A mod of "wildcard" matches any namespace, so the first fluid in
   * registry iteration order with that path wins. Empty or null names, or no match, give null.
   */
  private static Fluid resolveForgeFluid(EntityFluidTank tank) {
    if (tank == null) {
      return null;
    }

    String fluidPath = tank.getFluid();
    if (fluidPath == null || fluidPath.isEmpty()) {
      return null;
    }

    String fluidMod = tank.getFluidMod();
    if (fluidMod == null || fluidMod.isEmpty()) {
      return null;
    }

    for (Fluid fluid : ForgeRegistries.FLUIDS.getValues()) {
      ResourceLocation fluidKey = ForgeRegistries.FLUIDS.getKey(fluid);
      if (fluidKey == null) {
        continue;
      }

      boolean namespaceMatches = "wildcard".equals(fluidMod) || fluidMod.equals(fluidKey.m_135827_());
      boolean pathMatches = fluidKey.m_135815_().equals(fluidPath);
      if (namespaceMatches && pathMatches) {
        return fluid;
      }
    }

    return null;
  }

  /**
   * Matches only the three listed paths inside the liquidfuels namespace.
   */
  private static boolean isLiquidFuelsTank(ItemStack stack) {
    ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
    if (key == null) {
      return false;
    }
    if (!LIQUID_FUELS_NAMESPACE.equals(key.m_135827_())) {
      return false;
    }
    return SMALL_FUEL_TANK.equals(key.m_135815_())
        || FUEL_TANK.equals(key.m_135815_())
        || LARGE_FUEL_TANK.equals(key.m_135815_());
  }

  private static boolean isImmersiveEngineeringJerrycan(ItemStack stack) {
    ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
    if (key == null) {
      return false;
    }
    return IMMERSIVE_ENGINEERING_NAMESPACE.equals(key.m_135827_())
        && IMMERSIVE_ENGINEERING_JERRYCAN.equals(key.m_135815_());
  }

  /**
   * Scans every slot up to m_6643_ and returns the first one holding filledBucketItem whose
   * m_41613_ is below m_41741_, or -1 if there is none.
   */
  private static int findExistingFilledBucketSlot(Inventory inventory, Item filledBucketItem) {
    for (int slot = 0; slot < inventory.m_6643_(); slot++) {
      ItemStack stack = inventory.m_8020_(slot);
      if (!stack.m_41619_() && stack.m_41720_() == filledBucketItem && stack.m_41613_() < stack.m_41741_()) {
        return slot;
      }
    }
    return -1;
  }

  /**
   * Only the first f_35974_.size() slots are searched, unlike findExistingFilledBucketSlot, which
   * covers all m_6643_ slots.
   */
  private static int findEmptyInventorySlot(Inventory inventory) {
    for (int slot = 0; slot < inventory.f_35974_.size(); slot++) {
      if (inventory.m_8020_(slot).m_41619_()) {
        return slot;
      }
    }
    return -1;
  }
}
