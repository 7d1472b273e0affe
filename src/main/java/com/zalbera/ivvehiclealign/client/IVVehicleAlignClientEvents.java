/*
 * At the end of each client tick, checks the ALIGN mapping from IVVehicleAlignKeybinds and then
 * the local player's seat. An AlignPacket goes to the server only when every check passes:
 * m_90859_ returns true, the transport-simulator client interface and player exist, and the player
 * rides a PartSeat that has a vehicle. Any failed check ends that tick's work without sending.
 */
package com.zalbera.ivvehiclealign.client;

import com.zalbera.ivvehiclealign.IVVehicleAlign;
import com.zalbera.ivvehiclealign.network.AlignPacket;

import minecrafttransportsimulator.entities.components.AEntityB_Existing;
import minecrafttransportsimulator.entities.instances.PartSeat;
import minecrafttransportsimulator.mcinterface.IWrapperPlayer;
import minecrafttransportsimulator.mcinterface.InterfaceManager;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = IVVehicleAlign.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class IVVehicleAlignClientEvents {
  private IVVehicleAlignClientEvents() {
  }

  @SubscribeEvent
  public static void onClientTick(TickEvent.ClientTickEvent event) {
    // ClientTickEvent fires in both START and END phases, so filtering to END runs the check once
    // per tick.
    if (event.phase != TickEvent.Phase.END) {
      return;
    }

    if (!IVVehicleAlignKeybinds.ALIGN.m_90859_()) {
      return;
    }

    if (InterfaceManager.clientInterface == null) {
      return;
    }

    IWrapperPlayer player = InterfaceManager.clientInterface.getClientPlayer();
    if (player == null) {
      return;
    }

    AEntityB_Existing riding = player.getEntityRiding();
    // A seat whose vehicleOn is null, or any ridden entity that is not a PartSeat, sends nothing.
    if (riding instanceof PartSeat seat && seat.vehicleOn != null) {
      IVVehicleAlign.NETWORK.sendToServer(new AlignPacket());
    }
  }
}
