// Forge stand-in: a channel that encodes, decodes and handles each message.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
  public final ResourceLocation name;
  private final Map<Integer, Message<?>> messages = new LinkedHashMap<>();
  private ServerPlayer connectedPlayer;

  public SimpleChannel(ResourceLocation name) {
    this.name = name;
  }

  public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
      Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    messages.put(index, new Message<>(type, encoder, decoder, handler));
  }

  public Class<?> messageType(int index) {
    return messages.get(index).type();
  }

  public void connect(ServerPlayer player) {
    connectedPlayer = player;
  }

  public void sendToServer(Object message) {
    deliver(message, connectedPlayer);
  }

  public void send(PacketDistributor target, Object message) {
    deliver(message, null);
  }

  /**
   * Runs the handler at once, in this process, after a one-byte index round trip, unlike Forge,
   * which sends the packet to the other side; send passes a null sender.
   */
  private void deliver(Object message, ServerPlayer sender) {
    FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
    int index = messages.entrySet().stream().filter(entry -> entry.getValue().type() == message.getClass())
        .findFirst().orElseThrow().getKey();
    buf.writeByte(index);
    messages.get(index).encode(message, buf);
    messages.get((int) buf.readUnsignedByte()).receive(buf, new NetworkEvent.Context(sender));
  }

  private record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
      Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    void encode(Object message, FriendlyByteBuf buf) {
      encoder.accept(type.cast(message), buf);
    }

    void receive(FriendlyByteBuf buf, NetworkEvent.Context context) {
      handler.accept(decoder.apply(buf), () -> context);
    }
  }
}
