/*
 * Server-to-client message that sets a vehicle's yaw on each client. It carries the vehicle's UUID
 * and the target yaw, and on receipt it looks up that vehicle in the client world and writes the
 * yaw into its orientation. The message is dropped if there is no client interface, no client
 * world or no matching entity.
 */
package com.zalbera.ivvehiclealign.network;

import java.util.UUID;
import java.util.function.Supplier;

import minecrafttransportsimulator.entities.instances.EntityVehicleF_Physics;
import minecrafttransportsimulator.mcinterface.AWrapperWorld;
import minecrafttransportsimulator.mcinterface.InterfaceManager;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public final class AlignSyncPacket {

    private final UUID vehicleUUID;
    private final double targetYaw;

    public AlignSyncPacket(UUID vehicleUUID, double targetYaw) {
        this.vehicleUUID = vehicleUUID;
        this.targetYaw = targetYaw;
    }

    /**
     * Writes the UUID first and then the yaw; decode must read them back in this same order.
     */
    public static void encode(AlignSyncPacket msg, FriendlyByteBuf buf) {
        buf.m_130077_(msg.vehicleUUID);
        buf.writeDouble(msg.targetYaw);
    }

    public static AlignSyncPacket decode(FriendlyByteBuf buf) {
        return new AlignSyncPacket(buf.m_130259_(), buf.readDouble());
    }

    public static void handle(AlignSyncPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            // Returns early when there is no client interface, for example if this handler runs
            // where no client exists.
            if (InterfaceManager.clientInterface == null) {
                return;
            }
            AWrapperWorld world = InterfaceManager.clientInterface.getClientWorld();
            if (world == null) {
                return;
            }
            // The cast assumes the UUID belongs to a vehicle, since the server only sends UUIDs of
            // vehicles.
            EntityVehicleF_Physics vehicle = (EntityVehicleF_Physics) world.getEntity(msg.vehicleUUID);
            if (vehicle == null) {
                return;
            }
            // Sets the yaw directly and then refreshes the orientation from the angles, as the
            // server did.
            vehicle.orientation.angles.y = msg.targetYaw;
            vehicle.orientation.updateToAngles();
        });
        ctx.setPacketHandled(true);
    }
}
