// Forge stand-in: constructs a mod with its id active and loads the configs it registers.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

public final class ModLoadingContext {
  private static final ModLoadingContext INSTANCE = new ModLoadingContext();
  private final Map<Path, ForgeConfigSpec> configs = new LinkedHashMap<>();
  private String activeModId;

  public static ModLoadingContext get() {
    return INSTANCE;
  }

  public <T> T constructMod(Class<T> modClass) throws ReflectiveOperationException {
    activeModId = modClass.getAnnotation(Mod.class).value();
    return modClass.getConstructor().newInstance();
  }

  /**
   * Loads the file at once, unlike Forge, which loads registered configs later in mod loading.
   */
  public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
    Path file = Path.of("config", activeModId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
    configs.put(file, spec);
    spec.load(file);
  }

  public void reloadConfigs() {
    configs.forEach((file, spec) -> spec.load(file));
  }
}
