/*
 * Drives each medical book through its client screen: opening on a saved page, turning with the >
 * button, closing, and the case where the book is used on the server. open puts a fresh book in a
 * player's main hand and uses it. drawn renders the current screen and collects its strings, which
 * shows and button search for text and click points.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.client.screen.MedicalBookScreen;
import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MedicalBookTest {
    /**
     * The stack tag key that holds the page; BookPagePacket writes the same key.
     */
    static final String PAGE = "medicalmod_book_page";
    final Minecraft mc = Minecraft.m_91087_();

    @BeforeAll
    static void boot() {
        TestHost.boot();
    }

    /** Uses the book on a level of the given side and returns the stack; the open screen is in mc. */
    ItemStack open(Level level, Item book, int savedPage) {
        // Clears any screen left by an earlier open so each assertion sees only this book's
        // screen.
        mc.m_91152_(null);
        // A client-side level gets a LocalPlayer; a server-side one gets a TestHost player.
        Player player = level.f_46443_ ? new LocalPlayer((ClientLevel) level, new GameProfile(null, "Reader"))
                : TestHost.player(level, "Reader");
        ItemStack stack = new ItemStack(book);
        // A negative savedPage leaves the stack without a tag, which nothingOpensOnTheServer
        // relies on.
        if (savedPage >= 0) stack.m_41784_().m_128405_(PAGE, savedPage);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        book.m_7203_(level, player, InteractionHand.MAIN_HAND);
        return stack;
    }

    ItemStack open(Item book, int savedPage) {
        return open(new ClientLevel(), book, savedPage);
    }

    List<GuiGraphics.Text> drawn() {
        GuiGraphics g = new GuiGraphics();
        mc.f_91080_.m_88315_(g, 0, 0, 0);
        return g.getStrings();
    }

    boolean shows(String text) {
        return drawn().stream().anyMatch(t -> t.text().contains(text));
    }

    /**
     * Finds the first drawn string exactly equal to label; its x and y are where a click lands.
     */
    Optional<GuiGraphics.Text> button(String label) {
        return drawn().stream().filter(t -> t.text().equals(label)).findFirst();
    }

    @Test
    void everyBookOpensOnSavedPageAndStoresEveryTurn() {
        for (Item book : List.of(ExampleMod.MEDICAL_BOOK.get(), ExampleMod.MEDICAL_BOOK_EN.get(),
                ExampleMod.MEDICAL_BOOK_ZH.get(), ExampleMod.MEDICAL_BOOK_RU.get())) {
            // the server's copy of the book, in the same reader's hand
            ServerPlayer reader = TestHost.player(new Level(false), "Reader");
            reader.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(book));
            ItemStack stack = open(book, 5);
            // Stored pages count from 0 and display from 1, so saved page 5 reads 6 / 40.
            assertTrue(shows("6 / 40"));
            GuiGraphics.Text next = button(">").orElseThrow();
            mc.f_91080_.m_6375_(next.x(), next.y(), 0);
            assertEquals(6, stack.m_41783_().m_128451_(PAGE));
            // The turn reaches the server's copy in the reader's hand as well as the client stack.
            assertEquals(6, reader.m_21120_(InteractionHand.MAIN_HAND).m_41783_().m_128451_(PAGE));
            assertTrue(shows("7 / 40"));
            // Key code 256 closes the screen, leaving none open.
            mc.f_91080_.m_7933_(256, 0, 0);
            assertNull(mc.f_91080_);
        }
    }

    @Test
    void savedPageOutsideTheBookOpensTheLastPage() {
        // Page 999 is past the 40 pages, so the book shows the last page and no > button.
        open(ExampleMod.MEDICAL_BOOK_EN.get(), 999);
        assertTrue(shows("40 / 40"));
        assertTrue(button(">").isEmpty());
    }

    @Test
    void nothingOpensOnTheServer() {
        ItemStack stack = open(new Level(false), ExampleMod.MEDICAL_BOOK_EN.get(), -1);
        assertNull(mc.f_91080_);
        // Nothing was written to the stack either.
        assertFalse(stack.m_41782_());
    }

    @Test
    void eachBookOpensItsOwnPages() {
        Map<Item, String> covers = Map.of(ExampleMod.MEDICAL_BOOK.get(), "医学書", ExampleMod.MEDICAL_BOOK_EN.get(), "Medical Book",
                ExampleMod.MEDICAL_BOOK_ZH.get(), "医学书", ExampleMod.MEDICAL_BOOK_RU.get(), "Медицинская книга");
        covers.forEach((book, cover) -> {
            open(book, -1);
            assertInstanceOf(MedicalBookScreen.class, mc.f_91080_);
            assertTrue(shows(cover), cover);
        });
    }
}
