// Stand-in for the loader's ModConfig: a registered config, its type, its spec and its file name.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type type, ModConfigSpec spec, String fileName) {
    public enum Type {
        COMMON,
        CLIENT,
        SERVER
    }

    public Type getType() {
        return type;
    }
}
