// Stand-in for Minecraft 1.20.1's Item, not the game's code: a plain item adds no tooltip lines.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class Item {
    public Item(Properties properties) {
    }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag flag) {
    }

    public static class Properties {
    }
}
