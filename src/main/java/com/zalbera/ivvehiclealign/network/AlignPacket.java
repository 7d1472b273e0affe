/*
 * Handles a client request that carries no data and, on the server, snaps the sending player's
 * vehicle heading to the nearest multiple of 90 degrees. The request is ignored unless the sender
 * rides a seat on a vehicle they last controlled, the vehicle is at or below the configured speed
 * limit and it is not going in reverse. After changing the heading, the server broadcasts an
 * AlignSyncPacket with the new yaw so every client applies the same value.
 */
package com.zalbera.ivvehiclealign.network;

import com.zalbera.ivvehiclealign.IVVehicleAlign;
import com.zalbera.ivvehiclealign.config.IVVehicleAlignConfig;

import java.util.function.Supplier;

import mcinterface1201.WrapperPlayer;

import minecrafttransportsimulator.entities.components.AEntityB_Existing;
import minecrafttransportsimulator.entities.instances.EntityVehicleF_Physics;
import minecrafttransportsimulator.entities.instances.PartSeat;
import minecrafttransportsimulator.mcinterface.IWrapperPlayer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public final class AlignPacket {

    /**
     * Nothing is written, so decode reads nothing and just builds an empty instance.
     */
    public static void encode(AlignPacket msg, FriendlyByteBuf buf) {
    }

    public static AlignPacket decode(FriendlyByteBuf buf) {
        return new AlignPacket();
    }

    public static void handle(AlignPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Forge runs enqueued work on the main server thread, which keeps the entity reads and
        // writes off the network thread.
        ctx.enqueueWork(() -> {
            ServerPlayer sender = ctx.getSender();
            if (sender == null) {
                return;
            }

            IWrapperPlayer playerWrapper = WrapperPlayer.getWrapperFor(sender);
            AEntityB_Existing entityRiding = playerWrapper.getEntityRiding();
            if (!(entityRiding instanceof PartSeat seat)) {
                return;
            }

            EntityVehicleF_Physics vehicle = seat.vehicleOn;
            if (vehicle == null) {
                return;
            }

            // Only the player who last controlled the vehicle may align it, so a passenger cannot
            // turn it.
            if (vehicle.lastController != playerWrapper) {
                return;
            }

            if (vehicle.velocity > IVVehicleAlignConfig.MAX_ALIGN_SPEED.get()) {
                return;
            }

            if (vehicle.goingInReverse) {
                return;
            }

            double currentYaw = vehicle.orientation.angles.y;

            // Rounds to the nearest quarter turn, e.g. 100 / 90 = 1.11 gives 90, while 135 / 90 =
            // 1.5 rounds up to 2 and gives 180.
            double snapped = Math.round(currentYaw / 90.0) * 90.0;

            // Wraps into [-180, 180), so the 180 from the example above becomes -180.
            while (snapped >= 180.0) {
                snapped -= 360.0;
            }
            while (snapped < -180.0) {
                snapped += 360.0;
            }

            // If the vehicle is already aligned, it skips the update and the broadcast.
            if (Math.abs(snapped - currentYaw) < 1.0e-9) {
                return;
            }

            vehicle.orientation.angles.y = snapped;
            vehicle.orientation.updateToAngles();

            // Sends to all clients, not just the sender, so every player sees the vehicle at the
            // snapped yaw.
            IVVehicleAlign.NETWORK.send(
                    PacketDistributor.ALL.noArg(),
                    new AlignSyncPacket(vehicle.uniqueUUID, snapped)
            );
        });
        ctx.setPacketHandled(true);
    }
}
