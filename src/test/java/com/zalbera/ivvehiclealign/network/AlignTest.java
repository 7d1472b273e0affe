/*
 * Tests the align feature from key to sync: a press of the align key, read on a client tick, sends
 * a request to the server, which snaps the driven vehicle's yaw to the nearest multiple of 90 and
 * syncs it to the client copy that has the same UUID. The mod is loaded once per class, which
 * writes a fresh config and registers the key. Before each test, a server vehicle and its client
 * copy start at yaw 100 and speed 1.0 with the channel connected. Helpers press the key and fire
 * tick phases, and the yaw of the client copy shows whether a sync arrived.
 */
package com.zalbera.ivvehiclealign.network;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;
import com.zalbera.ivvehiclealign.IVVehicleAlign;
import com.zalbera.ivvehiclealign.client.IVVehicleAlignClientEvents;
import com.zalbera.ivvehiclealign.client.IVVehicleAlignKeybinds;
import com.zalbera.ivvehiclealign.config.IVVehicleAlignConfig;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import mcinterface1201.WrapperPlayer;
import mcinterface1201.WrapperWorld;
import minecrafttransportsimulator.entities.instances.EntityVehicleF_Physics;
import minecrafttransportsimulator.entities.instances.PartSeat;
import minecrafttransportsimulator.mcinterface.InterfaceManager;
import net.minecraft.client.KeyMapping;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AlignTest {
  private static final Path CONFIG = Path.of("config", "ivvehiclealign-common.toml");
  /**
   * Filled once by the registration event, then compared in the key test.
   */
  private static final List<KeyMapping> KEYS = new ArrayList<>();
  private static String createdConfig;
  private ServerPlayer serverPlayer;
  private WrapperPlayer clientPlayer;
  private EntityVehicleF_Physics server;
  private EntityVehicleF_Physics client;

  @BeforeAll
  static void loadMod() throws Exception {
    // Deleting first makes constructMod write the default file, whose text is kept for the config
    // test.
    Files.deleteIfExists(CONFIG);
    ModLoadingContext.get().constructMod(IVVehicleAlign.class);
    createdConfig = Files.readString(CONFIG);
    IVVehicleAlignKeybinds.register(new RegisterKeyMappingsEvent(KEYS));
  }

  @BeforeEach
  void seatDriver() {
    // ALIGN and its pending presses are static and outlive each test, for example a press left
    // after a START-only tick, so they are used up here before the test's own presses.
    while (IVVehicleAlignKeybinds.ALIGN.m_90859_()) {
      continue;
    }
    Level clientLevel = new Level(true);
    serverPlayer = new ServerPlayer(new Level(false));
    Player player = new Player(clientLevel);
    // Both vehicles share one UUID, which is how the sync finds the client copy.
    server = vehicleDrivenBy(serverPlayer, UUID.randomUUID());
    client = vehicleDrivenBy(player, server.uniqueUUID);
    clientPlayer = WrapperPlayer.getWrapperFor(player);
    // The sync-ignore test sets this back to null.
    InterfaceManager.clientInterface = new InterfaceManager.Client(clientPlayer, WrapperWorld.getWrapperFor(clientLevel));
    IVVehicleAlign.NETWORK.connect(serverPlayer);
  }

  private static EntityVehicleF_Physics vehicleDrivenBy(Player player, UUID uuid) {
    EntityVehicleF_Physics vehicle = new EntityVehicleF_Physics();
    vehicle.uniqueUUID = uuid;
    // 1.0 is under the default cap of 1.2, so a press aligns unless a test changes a condition.
    vehicle.velocity = 1.0;
    vehicle.orientation.angles.y = 100;
    WrapperPlayer.getWrapperFor(player).seatAsDriver(vehicle);
    WrapperWorld.getWrapperFor(player.level()).addEntity(vehicle);
    return vehicle;
  }

  /**
   * One press, then each phase in order; returns the server yaw, then the client yaw.
   */
  private double[] pressAndTick(TickEvent.Phase... phases) {
    IVVehicleAlignKeybinds.ALIGN.press();
    for (TickEvent.Phase phase : phases) {
      IVVehicleAlignClientEvents.onClientTick(new TickEvent.ClientTickEvent(phase));
    }
    return new double[] {server.orientation.angles.y, client.orientation.angles.y};
  }

  /**
   * Sets only the server yaw; the client copy stays at 100 unless a sync arrives, so the returned
   * yaw shows whether the server aligned and synced.
   */
  private double alignFrom(double yaw) {
    server.orientation.angles.y = yaw;
    return pressAndTick(TickEvent.Phase.START, TickEvent.Phase.END)[1];
  }

  @Test
  void keyPressAlignsTheServerVehicleAndEveryClientCopy() {
    assertArrayEquals(new double[] {90, 90}, pressAndTick(TickEvent.Phase.START, TickEvent.Phase.END));
    // The rotation matrix is rebuilt from the new angles as well: its third entry is
    // sin(yaw)·cos(pitch), which is 1 at yaw 90 and pitch 0.
    assertEquals(1, server.orientation.matrix[2], 1e-9);
    assertEquals(1, client.orientation.matrix[2], 1e-9);
  }

  @Test
  void serverRefusesAboveCapReversingOtherControllerOrNoSeatedVehicle() {
    // 1.21 is above the default cap of 1.2; the later cases refuse a vehicle in reverse, a last
    // controller other than the sending player, a seat on no vehicle, and riding the vehicle
    // itself instead of a seat.
    server.velocity = 1.21;
    assertEquals(100, alignFrom(100));
    server.velocity = 1.2;
    server.goingInReverse = true;
    assertEquals(100, alignFrom(100));
    server.goingInReverse = false;
    server.lastController = clientPlayer;
    assertEquals(100, alignFrom(100));
    server.lastController = WrapperPlayer.getWrapperFor(serverPlayer);
    ((PartSeat) server.lastController.getEntityRiding()).vehicleOn = null;
    assertEquals(100, alignFrom(100));
    WrapperPlayer.getWrapperFor(serverPlayer).riding = server;
    assertEquals(100, alignFrom(100));
  }

  @Test
  void clientSendsOnlyOnEndTickAfterPressWhenSeatedInVehicle() {
    // An END tick with no pending press sends nothing.
    IVVehicleAlignClientEvents.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    assertEquals(100, server.orientation.angles.y);
    // Index 0 is the server yaw, so 100 means no request reached the server; a press followed by
    // START alone is not enough.
    assertEquals(100, pressAndTick(TickEvent.Phase.START)[0]);
    ((PartSeat) clientPlayer.riding).vehicleOn = null;
    // These check the client side: a seat on no vehicle, then riding the vehicle directly, send no
    // request.
    assertEquals(100, pressAndTick(TickEvent.Phase.END)[0]);
    clientPlayer.riding = client;
    assertEquals(100, pressAndTick(TickEvent.Phase.END)[0]);
  }

  @Test
  void snapsToNearestQuarterWithinMinus180To180() {
    // Snapping rounds to the nearest quarter, with ties going upward, then wraps into [-180, 180):
    // 135 is 1.5 quarters, giving 180, shown as -180; -135 is -1.5, giving -90; 359 rounds to 360,
    // which is 0; -225 is -2.5, giving -180.
    assertEquals(-180, alignFrom(135));
    assertEquals(-90, alignFrom(-135));
    assertEquals(0, alignFrom(359));
    assertEquals(-180, alignFrom(-225));
  }

  @Test
  void alreadySnappedYawSendsNoSync() {
    client.orientation.angles.y = 45;
    // The server yaw of -90 is already a quarter, so no sync is sent and the client copy keeps its
    // marker value of 45.
    assertEquals(45, alignFrom(-90));
  }

  @Test
  void syncIsIgnoredWithoutClientOrLoadedCopy() {
    // A sync for a UUID the client world lacks, and a sync while there is no client interface,
    // both leave the copy at 100 without failing.
    IVVehicleAlign.NETWORK.send(PacketDistributor.ALL.noArg(), new AlignSyncPacket(UUID.randomUUID(), 0));
    InterfaceManager.clientInterface = null;
    IVVehicleAlign.NETWORK.send(PacketDistributor.ALL.noArg(), new AlignSyncPacket(client.uniqueUUID, 0));
    assertEquals(100, client.orientation.angles.y);
  }

  @Test
  void loadingCreatesCommentedConfigAndRegistersBothPackets() {
    assertTrue(createdConfig.contains("#Maximum vehicle speed at which alignment is allowed."));
    assertTrue(createdConfig.contains("maxAlignSpeed = 1.2"));
    // The channel is named ivvehiclealign:main; AlignPacket is registered first with id 0, then
    // AlignSyncPacket with id 1.
    assertEquals("ivvehiclealign:main", IVVehicleAlign.NETWORK.name.toString());
    assertEquals(AlignPacket.class, IVVehicleAlign.NETWORK.messageType(0));
    assertEquals(AlignSyncPacket.class, IVVehicleAlign.NETWORK.messageType(1));
  }

  @Test
  void capIsReadFromConfigFileAndCorrectedWhenOutOfRange() throws IOException {
    // Raising the cap to 2.0 lets speed 1.5 align from 100 to 90; 9.0 is out of range, so the
    // value falls back to 1.2 and the file is rewritten with it, which puts the default back for
    // later tests.
    writeCap("2.0");
    server.velocity = 1.5;
    assertEquals(90, alignFrom(100));
    writeCap("9.0");
    assertEquals(1.2, IVVehicleAlignConfig.MAX_ALIGN_SPEED.get());
    assertTrue(Files.readString(CONFIG).contains("maxAlignSpeed = 1.2"));
  }

  private static void writeCap(String value) throws IOException {
    // Writes a whole file with the vehicle_align section and only this key, then has the loader
    // read it again.
    Files.writeString(CONFIG, "[vehicle_align]\nmaxAlignSpeed = " + value + "\n");
    ModLoadingContext.get().reloadConfigs();
  }

  @Test
  void alignKeyIsBoundToTInGameWithTranslatedNames() throws IOException {
    // ALIGN is the only mapping, bound to T in the in-game context, and the en_us lang file must
    // define both its name key and its category key.
    assertEquals(List.of(IVVehicleAlignKeybinds.ALIGN), KEYS);
    assertEquals(InputConstants.KEY_T, KEYS.get(0).key);
    assertEquals(KeyConflictContext.IN_GAME, KEYS.get(0).conflictContext);
    String lang = new String(getClass().getResourceAsStream("/assets/ivvehiclealign/lang/en_us.json").readAllBytes());
    assertTrue(lang.contains("\"" + KEYS.get(0).name + "\":"));
    assertTrue(lang.contains("\"" + KEYS.get(0).category + "\":"));
  }
}
