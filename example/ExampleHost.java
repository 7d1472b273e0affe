// The host's part, played on the stand-ins of stubs/: loads the mod and drives each of its jobs once.
import com.zalbera.ivvehiclealign.IVVehicleAlign;
import com.zalbera.ivvehiclealign.client.IVVehicleAlignClientEvents;
import com.zalbera.ivvehiclealign.client.IVVehicleAlignKeybinds;
import com.zalbera.ivvehiclealign.config.IVVehicleAlignConfig;
import com.zalbera.ivvehiclealign.fuelpump.FuelPumpEvents;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import mcinterface1201.WrapperPlayer;
import mcinterface1201.WrapperWorld;
import minecrafttransportsimulator.baseclasses.Point3D;
import minecrafttransportsimulator.blocks.tileentities.instances.TileEntityFuelPump;
import minecrafttransportsimulator.entities.instances.EntityFluidTank;
import minecrafttransportsimulator.entities.instances.EntityVehicleF_Physics;
import minecrafttransportsimulator.mcinterface.InterfaceManager;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Drives both features once, printing values before and after each step so the output shows what
 * the mod changed.
 */
public final class ExampleHost {
  public static void main(String[] args) throws ReflectiveOperationException {
    // Must run first, since it sets up the mod's config and channel; AlignTest shows it writes
    // config/ivvehiclealign-common.toml with maxAlignSpeed = 1.2 when no file exists, so a first
    // run prints 1.2.
    ModLoadingContext.get().constructMod(IVVehicleAlign.class);
    System.out.println("maxAlignSpeed from config/ivvehiclealign-common.toml: " + IVVehicleAlignConfig.MAX_ALIGN_SPEED.get());
    List<KeyMapping> keys = new ArrayList<>();
    // The event adds each mapping to this list; AlignTest expects exactly one, ALIGN, bound to T.
    IVVehicleAlignKeybinds.register(new RegisterKeyMappingsEvent(keys));
    keys.forEach(key -> System.out.println("Key bound: " + key.name + " (" + key.category + ") to key code " + key.key));

    // Separate server-side and client-side levels get separate world wrappers, which keeps the
    // server vehicle and its client copy apart.
    ServerPlayer serverPlayer = new ServerPlayer(new Level(false));
    Player clientPlayer = new Player(new Level(true));
    EntityVehicleF_Physics vehicle = seatDriver(serverPlayer, UUID.randomUUID());
    // Reusing the server vehicle's UUID makes this the copy that a sync from the server looks up.
    EntityVehicleF_Physics clientCopy = seatDriver(clientPlayer, vehicle.uniqueUUID);
    // The mod finds the client player and world through this; AlignTest shows syncs are dropped
    // while it is null.
    InterfaceManager.clientInterface = new InterfaceManager.Client(WrapperPlayer.getWrapperFor(clientPlayer), WrapperWorld.getWrapperFor(clientPlayer.level()));
    IVVehicleAlign.NETWORK.connect(serverPlayer);
    System.out.println("Speed " + vehicle.velocity + ", yaw before: server " + vehicle.orientation.angles.y + ", client " + clientCopy.orientation.angles.y);
    // A press, then a START and an END tick: AlignTest shows no request for START alone or for END
    // without a press.
    IVVehicleAlignKeybinds.ALIGN.press();
    IVVehicleAlignClientEvents.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
    IVVehicleAlignClientEvents.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    // Speed 0.8 is under the default cap of 1.2, so yaw 100 should snap to the nearest quarter
    // turn, 90, on both sides.
    System.out.println("Yaw after the align key: server " + vehicle.orientation.angles.y + ", client " + clientCopy.orientation.angles.y);

    // The pump fills an empty bucket with the bucket item of the fluid its tank names, here
    // minecraft:water, so that fluid must be registered with its bucket.
    Item waterBucket = new Item(1);
    ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "water_bucket"), waterBucket);
    ForgeRegistries.FLUIDS.register(new ResourceLocation("minecraft", "water"), new Fluid(waterBucket));
    // 2500 covers one 1000-unit bucket and leaves 1500.
    EntityFluidTank tank = new EntityFluidTank("water", "minecraft", 2500);
    WrapperWorld.getWrapperFor(serverPlayer.level()).setTileEntity(new Point3D(10, 64, 10), new TileEntityFuelPump(tank));
    serverPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42446_));
    System.out.println("Pump tank before: " + tank.getFluidLevel() + " water; clicking it with an empty bucket");
    FuelPumpEvents.onRightClickBlock(new PlayerInteractEvent.RightClickBlock(serverPlayer, InteractionHand.MAIN_HAND, new BlockPos(10, 64, 10)));
    // Expected output: 1500 left, and minecraft:water_bucket in the selected slot where the empty
    // bucket was.
    System.out.println("Pump tank after: " + tank.getFluidLevel() + ", in hand: " + ForgeRegistries.ITEMS.getKey(serverPlayer.m_21205_().m_41720_()));
  }

  /**
   * Sets yaw 100 and speed 0.8, seats the player as driver with its wrapper as last controller,
   * and registers the vehicle in that player's level wrapper under the given UUID.
   */
  private static EntityVehicleF_Physics seatDriver(Player player, UUID uuid) {
    EntityVehicleF_Physics vehicle = new EntityVehicleF_Physics();
    vehicle.uniqueUUID = uuid;
    vehicle.orientation.angles.y = 100;
    vehicle.velocity = 0.8;
    WrapperPlayer.getWrapperFor(player).seatAsDriver(vehicle);
    WrapperWorld.getWrapperFor(player.level()).addEntity(vehicle);
    return vehicle;
  }
}
