// Forge stand-in: the fluid and item registries, each name to entry in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.Fluid;

public final class ForgeRegistries {
  public static final Registry<Fluid> FLUIDS = new Registry<>();
  public static final Registry<Item> ITEMS = new Registry<>();

  public static class Registry<V> {
    private final Map<V, ResourceLocation> keys = new LinkedHashMap<>();

    /**
     * Registering a value again here silently replaces its name, while Forge's registries reject a
     * duplicate.
     */
    public void register(ResourceLocation key, V value) {
      keys.put(value, key);
    }

    public Collection<V> getValues() {
      return keys.keySet();
    }

    public ResourceLocation getKey(V value) {
      return keys.get(value);
    }
  }
}
