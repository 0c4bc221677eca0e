// Stand-in for Forge's NetworkHooks.openScreen: opens a menu on the server and, as the in-process client, its
// client menu (built from the extra data) and, on the client dist, its registered screen.
package net.minecraftforge.network;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHooks {
    /** Stand-in's own: what the last openScreen opened; screen is null when none was shown. */
    public record OpenedScreen(AbstractContainerMenu serverMenu, AbstractContainerMenu clientMenu, @Nullable Screen screen) {
    }

    private static int containerCounter;
    @Nullable
    private static OpenedScreen lastOpened;

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        openScreen(player, containerSupplier, buf -> buf.m_130064_(pos));
    }

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_9236_().f_46443_) return;
        // Forge first closes the player's open menu; this stub leaves it open.
        containerCounter = containerCounter % 100 + 1;
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        // Forge throws IllegalArgumentException when the extra data with its length prefix is over
        // 32600 bytes; this stub takes any size.
        extraDataWriter.accept(extraData);
        AbstractContainerMenu menu = containerSupplier.m_7208_(containerCounter, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        // the in-process client's packets to the server come from this player from now on
        SimpleChannel.setServerPlayer(player);
        lastOpened = openOnClient(menu.m_6772_(), menu, containerCounter, containerSupplier.m_5446_(), extraData, player);
    }

    private static <T extends AbstractContainerMenu> OpenedScreen openOnClient(MenuType<T> type, AbstractContainerMenu serverMenu,
                                                                             int windowId, Component title, FriendlyByteBuf extraData,
                                                                             ServerPlayer serverPlayer) {
        Minecraft mc = Minecraft.m_91087_();
        Player clientPlayer = mc.f_91074_ != null ? mc.f_91074_ : serverPlayer;
        T clientMenu = type.create(windowId, clientPlayer.m_150109_(), extraData);
        serverMenu.linkClientMenu(clientMenu);
        serverMenu.m_38946_();
        Screen screen = null;
        if (FMLEnvironment.dist.isClient()) {
            screen = MenuScreens.getScreenFactory(type, mc, windowId, title)
                    .map(factory -> (Screen) factory.m_96214_(clientMenu, clientPlayer.m_150109_(), title))
                    .orElse(null);
            if (screen != null) {
                if (mc.f_91074_ != null) mc.f_91074_.f_36096_ = clientMenu;
                mc.m_91152_(screen);
            }
        }
        return new OpenedScreen(serverMenu, clientMenu, screen);
    }

    /** Stand-in's own: the menus and screen the last openScreen opened, or null. */
    @Nullable
    public static OpenedScreen getLastOpened() {
        return lastOpened;
    }

    /** Stand-in's own: forgets the last opened screen. */
    public static void clearLastOpened() {
        lastOpened = null;
    }
}
