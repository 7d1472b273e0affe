/*
 * Declares the client-only ALIGN key mapping, which defaults to T and uses the IN_GAME conflict
 * context. It is registered when the mod event bus fires RegisterKeyMappingsEvent, and
 * IVVehicleAlignClientEvents polls the same static instance every tick.
 */
package com.zalbera.ivvehiclealign.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.zalbera.ivvehiclealign.IVVehicleAlign;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = IVVehicleAlign.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class IVVehicleAlignKeybinds {
  /**
   * The two strings are translation keys, one for the binding's name and one for its category in
   * the controls list.
   */
  public static final KeyMapping ALIGN = new KeyMapping("key.ivvehiclealign.align",
      KeyConflictContext.IN_GAME,
      InputConstants.Type.KEYSYM,
      InputConstants.KEY_T,
      "key.categories.ivvehiclealign");

  private IVVehicleAlignKeybinds() {
  }

  @SubscribeEvent
  public static void register(RegisterKeyMappingsEvent event) {
    event.register(ALIGN);
  }
}
