// Forge stand-in: a config spec, read, corrected and saved through night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ForgeConfigSpec {
  private final Builder builder;

  private ForgeConfigSpec(Builder builder) {
    this.builder = builder;
  }

  public void load(Path file) {
    file.toAbsolutePath().getParent().toFile().mkdirs();
    try (CommentedFileConfig config = CommentedFileConfig.of(file)) {
      config.load();
      for (DoubleValue value : builder.values) {
        Object read = config.get(value.path);
        value.loaded = read instanceof Number number && number.doubleValue() >= value.min && number.doubleValue() <= value.max
            ? number.doubleValue() : value.defaultValue;
        config.set(value.path, value.loaded);
      }
      builder.comments.forEach(config::setComment);
      config.save();
    }
  }

  public static class Builder {
    private final Map<String, String> comments = new LinkedHashMap<>();
    private final List<DoubleValue> values = new ArrayList<>();
    private final List<String> path = new ArrayList<>();
    private String comment;

    public Builder comment(String... lines) {
      comment = String.join("\n", lines);
      return this;
    }

    public Builder push(String name) {
      path.add(name);
      takeComment();
      return this;
    }

    public Builder pop() {
      path.remove(path.size() - 1);
      return this;
    }

    public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
      push(name);
      DoubleValue value = new DoubleValue(String.join(".", path), defaultValue, min, max);
      values.add(value);
      pop();
      return value;
    }

    public ForgeConfigSpec build() {
      return new ForgeConfigSpec(this);
    }

    private void takeComment() {
      if (comment != null) {
        comments.put(String.join(".", path), comment);
      }
      comment = null;
    }
  }

  public static class DoubleValue {
    private final String path;
    private final double defaultValue;
    private final double min;
    private final double max;
    private Double loaded;

    private DoubleValue(String path, double defaultValue, double min, double max) {
      this.path = path;
      this.defaultValue = defaultValue;
      this.min = min;
      this.max = max;
    }

    /**
     * Gives null until load has run, unlike Forge, whose config value get throws before its config
     * is loaded.
     */
    public Double get() {
      return loaded;
    }
  }
}
