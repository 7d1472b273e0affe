/*
 * Registers the COMMON config spec and sets up one network channel, NETWORK, when the mod loads.
 * AlignPacket and AlignSyncPacket are registered on that channel with their encode, decode and
 * handle methods, and both sides must agree on the channel's protocol string.
 */
package com.zalbera.ivvehiclealign;

import com.zalbera.ivvehiclealign.config.IVVehicleAlignConfig;
import com.zalbera.ivvehiclealign.network.AlignPacket;
import com.zalbera.ivvehiclealign.network.AlignSyncPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(IVVehicleAlign.MOD_ID)
public class IVVehicleAlign {
  public static final String MOD_ID = "ivvehiclealign";
  private static final String PROTOCOL_VERSION = "1";
  /**
   * A peer is accepted only when its version string equals PROTOCOL_VERSION exactly, so changing
   * "1" makes peers with the old value refuse the channel.
   */
  public static final SimpleChannel NETWORK = NetworkRegistry.newSimpleChannel(
      new ResourceLocation(MOD_ID, "main"),
      () -> PROTOCOL_VERSION,
      PROTOCOL_VERSION::equals,
      PROTOCOL_VERSION::equals
  );

  /**
   * Registration order gives AlignPacket id 0 and AlignSyncPacket id 1, so swapping the two calls
   * changes the ids that both sides must share.
   */
  private static int packetId = 0;

  public IVVehicleAlign() {
    ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, IVVehicleAlignConfig.COMMON_SPEC);
    NETWORK.registerMessage(packetId++, AlignPacket.class, AlignPacket::encode, AlignPacket::decode, AlignPacket::handle);
    NETWORK.registerMessage(packetId++, AlignSyncPacket.class, AlignSyncPacket::encode, AlignSyncPacket::decode, AlignSyncPacket::handle);
  }
}
