/*
 * Defines an item that, when used, opens a paged reference screen built from hard-coded formatted
 * strings and resumes at the page saved on the item stack. The overridden interaction method reads
 * an int from the stack's tag under NBT_PAGE, defaulting to 0. It then hands the stack and that
 * page to a nested helper through DistExecutor, so the screen-building code runs only on the
 * physical client. The helper assembles forty pages in a fixed order and opens MedicalBookScreen
 * with them. Its page-change callback writes the new index back into the same stack's tag and
 * sends it to the server in a BookPagePacket. The stored number is a plain list index, so it keeps
 * its meaning only while the page order stays the same.
 */
package com.example.examplemod.item;

import com.example.examplemod.MedicalModNetwork;
import com.example.examplemod.client.screen.MedicalBookScreen;
import com.example.examplemod.network.BookPagePacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

/**
 * Chinese version of the medical book — opens a simple text screen with
 * all 35 diseases, symptoms, and treatments.
 * Remembers the last page read via NBT.
 */
public class MedicalBookZhItem extends Item {

    /**
     * Tag key shared by the read in the interaction method and the write in the page-change
     * callback, so both sides always agree on where the page lives. If this string is renamed,
     * pages already stored under the old key are no longer read, and those stacks open wherever
     * the new lookup lands instead of where the reader left off.
     */
    private static final String NBT_PAGE = "medicalmod_book_page";

    // Formatting
    private static final String B  = "\u00A7l"; // bold
    /**
     * Underline is only ever paired with B, on the cover heading and the four contents headings.
     * Entry headings use B alone, which is how the two kinds of page are told apart visually.
     */
    private static final String U  = "\u00A7n"; // underline
    /**
     * Every styled span in the page strings ends with R, so a heading's bold and underline, or a
     * severity color, stop at the reset instead of running into the text after it. Dropping an R
     * lets that style carry on to the rest of the page string, since section-sign codes stay in
     * force until reset or replaced.
     */
    private static final String R  = "\u00A7r"; // reset

    // Color - green = mild, yellow = moderate, red = severe
    private static final String G    = "\u00A72";          // green = mild
    /**
     * The three severity colors keep the same order on every entry page: G leads the first symptom
     * line, Y the second and RED the third. The cover repeats them in that same order as a legend,
     * so changing one constant recolors both the legend and every matching line together, and the
     * legend can never drift out of step with the pages.
     */
    private static final String Y    = "\u00A7e";          // yellow = moderate
    /**
     * Besides the third symptom line, RED also leads the second treatment line on each entry page
     * that has two treatment lines. Entries 14 and 34 carry a single treatment line, and it uses
     * G, so RED appears only in their symptom sections.
     */
    private static final String RED  = "\u00A7c";          // red = severe
    /**
     * GRAY and DKGRAY appear only in the cover page string: GRAY for its middle block of text,
     * closed by R, and DKGRAY for the line just above the colored legend. No entry or contents
     * page uses either of them.
     */
    private static final String GRAY = "\u00A77";
    /**
     * On the cover, the DKGRAY span is not closed by R before G begins; the next color code simply
     * replaces the color. That is enough there because no bold or underline is active at that
     * point, as the preceding GRAY block already ended with R.
     */
    private static final String DKGRAY = "\u00A78";

    /**
     * The item keeps no per-instance state beyond what Item holds. The only per-stack data it
     * works with lives in the stack's tag under NBT_PAGE, so two copies of this item each remember
     * their own page.
     */
    public MedicalBookZhItem(Properties props) {
        // Properties go to Item unchanged, so stack size and any other item settings come entirely
        // from whoever constructs this item.
        super(props);
    }

    /**
     * Whichever side calls this, the only work happens inside the level.f_46443_ branch. Otherwise
     * the stack is returned untouched, and no tag is read or written here; all writes happen
     * later, in the screen callback.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The stack is obtained once from the hand passed in. That same object is read for the
        // saved page, captured by the page-change callback, and returned. Page writes made while
        // the screen is open therefore land on the instance obtained here rather than on a copy.
        ItemStack stack = player.m_21120_(hand);
        // Tag reading and screen opening happen only when level.f_46443_ is true. DistExecutor
        // below adds a second check on the physical side, so both conditions must hold for the
        // book to open.
        if (level.f_46443_) {
            // m_41783_() is called only after m_41782_() returns true. A stack that fails that
            // check starts at 0, the cover. A stack that passes it gets whatever m_128451_ yields
            // for NBT_PAGE, and that number goes on to the screen with no range check here. For
            // example, a stored 22 opens entry 18 directly.
            int savedPage = stack.m_41782_() ? stack.m_41783_().m_128451_(NBT_PAGE) : 0;
            // The supplier-of-runnable form lets Forge skip the inner lambda entirely when not on
            // the client, so ClientBookHelper and the client classes it uses (Minecraft,
            // MedicalBookScreen) are resolved only there. savedPage is computed before this call,
            // so the lambda captures a plain int. stack is captured so the callback can write to
            // it later.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                    ClientBookHelper.openMedicalBook(stack, savedPage));
        }
        // The same stack is returned whether or not the screen opened. The second argument comes
        // from level.m_5776_(), so the result kind follows the level, not which branch of this
        // method ran.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    /**
     * Client-only helper — only referenced when running on the physical client,
     * so the server never loads any client classes from it.
     */
    private static class ClientBookHelper {
        /**
         * Rebuilds the whole page list on every call and opens a fresh screen with it; nothing is
         * cached between uses. Page indices are fixed by the order of the add calls: 0 is the
         * cover, 1 to 4 are the contents pages, and entry n sits at index n + 4. For example,
         * entry 18 is at index 22 and entry 35 at index 39, giving 40 pages in all. The saved page
         * on the stack is one of these indices, so inserting, removing or reordering an add call
         * shifts what every stored number points to.
         */
        static void openMedicalBook(ItemStack stack, int savedPage) {
            // Holds the pages in insertion order. It is filled completely before being handed to
            // MedicalBookScreen and is not touched again in this method. Each string carries its
            // own line breaks as \n; nothing on this side limits how long a page or a line may be.
            List<String> pages = new ArrayList<String>();

            // ---- Page 0: Cover ----
            pages.add(
                B + U + "\u533B\u5B66\u4E66" + R + "\n\n" +
                "\u6C47\u603B\u6240\u6709\u75BE\u75C5\u7684\n" +
                "\u75C7\u72B6\u4E0E\u6CBB\u7597\u65B9\u6CD5\u7684\n" +
                "\u533B\u5B66\u53C2\u8003\u4E66\u3002\n\n" +
                GRAY + "\u6751\u5E84\u533B\u751F\u4E16\u4EE3\n" +
                "\u4F20\u627F\u4E0B\u6765\u7684\n" +
                "\u77E5\u8BC6\u7ED3\u6676\u3002" + R + "\n\n" +
                DKGRAY + "\u25A0 = \u75C7\u72B6\u4E25\u91CD\u7A0B\u5EA6\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " " + Y + "\u25A0\u4E2D\u5EA6" + R + " " + RED + "\u25A0\u91CD\u5EA6" + R
            );

            // ---- Pages 1-4: Table of contents ----
            pages.add(
                B + U + "\u76EE\u5F55 (1/4)" + R + "\n\n" +
                "1. \u611F\u5192\n" +
                "2. \u9F20\u75AB\n" +
                "3. \u8702\u7A9D\u7EC7\u708E\n" +
                "4. \u970D\u4E71\n" +
                "5. \u7ED3\u6838\n" +
                "6. \u811A\u6C14\u75C5\n" +
                "7. PTSD (\u521B\u4F24\u540E\u5E94\u6FC0)\n" +
                "8. \u5929\u82B1\n" +
                "9. \u77FF\u77F3\u75C5"
            );
            // Contents pages are not generated from the entry pages; each number and name is typed
            // out again. Renaming or renumbering an entry page therefore means editing the
            // matching line here by hand. Contents pages 1 to 3 list nine entries each, covering
            // 1-9, 10-18 and 19-27.
            pages.add(
                B + U + "\u76EE\u5F55 (2/4)" + R + "\n\n" +
                "10. \u6D41\u611F\n" +
                "11. \u9EC4\u70ED\u75C5\n" +
                "12. \u725B\u5976\u8FC7\u654F\n" +
                "13. \u50F5\u5C38\u75C5\n" +
                "14. \u514B\u7F57\u6069\u75C5\n" +
                "15. \u7834\u4F24\u98CE\n" +
                "16. \u816E\u817A\u708E\n" +
                "17. \u652F\u539F\u4F53\u80BA\u708E\n" +
                "18. \u65B0\u51A0 (COVID-19)"
            );
            // Third contents page, at list index 3, covering entries 19-27. Its heading shows the
            // position as (n/4), like the other contents headings. The 4 is literal text in each
            // heading and would have to be edited in all four if a fifth contents page were added.
            pages.add(
                B + U + "\u76EE\u5F55 (3/4)" + R + "\n\n" +
                "19. \u57C3\u535A\u62C9\n" +
                "20. \u9EBB\u75B9\n" +
                "21. \u810A\u9AD3\u7070\u8D28\u708E\n" +
                "22. \u7ECF\u6D4E\u8231\u7EFC\u5408\u5F81\n" +
                "23. \u764C\u75C7\n" +
                "24. \u72C2\u72AC\u75C5\n" +
                "25. \u65E5\u672C\u8111\u708E\n" +
                "26. \u767B\u9769\u70ED\n" +
                "27. \u759F\u75BE"
            );
            // The last contents page, at index 4, lists only eight entries (28-35), bringing the
            // total to 35 to match the 35 entry pages added next from index 5. Every entry page
            // follows one layout: a bold numbered heading, three symptom lines led by G, Y and RED
            // squares, a blank line, then the treatment lines. Entries 14 and 34 have a single G
            // treatment line; the rest have a G line followed by a RED line.
            pages.add(
                B + U + "\u76EE\u5F55 (4/4)" + R + "\n\n" +
                "28. \u6C99\u95E8\u6C0F\u83CC\n" +
                "29. \u5F2F\u66F2\u6746\u83CC\n" +
                "30. \u8BFA\u5982\u75C5\u6BD2\n" +
                "31. \u68D8\u7403\u7EE6\u866B\u75C5\n" +
                "32. \u9E66\u9E49\u70ED\n" +
                "33. \u5FC3\u808C\u6897\u585E\n" +
                "34. SARS (\u975E\u5178)\n" +
                "35. \u5F02\u5C16\u7EBF\u866B\u75C5"
            );

            // ---- Pages 5-39: One disease per page ----

            // 01 COLD
            pages.add(
                B + "01. \u611F\u5192" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u55B7\u568F, \u5BD2\u6218\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u55B7\u568F, \u54B3\u55FD, \u4F4E\u70ED, \u75BC\u75DB, \u98DF\u6B32\u4E0D\u632F\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u55B7\u568F, \u54B3\u55FD, \u9AD8\u70ED, \u75BC\u75DB, \u98DF\u6B32\u4E0D\u632F\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u7EFC\u5408\u611F\u5192\u836F(\u53E3\u670D)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u89E3\u70ED\u9547\u75DB\u836F(\u53E3\u670D), \u6B62\u54B3\u836F(\u53E3\u670D), \u5367\u5E8A\u4F11\u606F"
            );

            // 02 PLAGUE
            pages.add(
                B + "02. \u9F20\u75AB" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u4F4E\u70ED, \u75BC\u75DB, \u6076\u5FC3\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u5267\u75DB, \u9AD8\u70ED, \u5455\u5410\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u51FA\u8840, \u547C\u5438\u56F0\u96BE, \u660F\u8FF7, \u591A\u5668\u5B98\u8870\u7AED\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u5F02\u70DF\u80BC(\u53E3\u670D), \u5229\u798F\u5E73(\u53E3\u670D), \u5421\u55EA\u9170\u80FA(\u53E3\u670D), \u4E59\u80FA\u4E01\u9187(\u53E3\u670D)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u5F02\u70DF\u80BC(\u6CE8\u5C04), \u5229\u798F\u5E73(\u53E3\u670D), \u5421\u55EA\u9170\u80FA(\u53E3\u670D), \u4E59\u80FA\u4E01\u9187(\u53E3\u670D), \u5367\u5E8A\u4F11\u606F"
            );

            // 03 CELLULITIS
            pages.add(
                B + "03. \u8702\u7A9D\u7EC7\u708E" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u75BC\u75DB\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u5267\u75DB, \u4F4E\u70ED, \u5BD2\u6218\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u9AD8\u70ED, \u5267\u75DB, \u5BD2\u6218, \u4F4E\u8840\u538B, \u660F\u8FF7\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u9547\u75DB\u836F(\u53E3\u670D), \u514B\u6797\u9709\u7D20(\u53E3\u670D), \u5367\u5E8A\u4F11\u606F\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u9547\u75DB\u836F(\u6CE8\u5C04), \u4E07\u53E4\u9709\u7D20(\u9759\u8109), \u5367\u5E8A\u4F11\u606F"
            );

            // 04 CHOLERA
            pages.add(
                B + "04. \u970D\u4E71" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u80C3\u80A0\u4E0D\u9002, \u75BC\u75DB, \u6076\u5FC3\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u5455\u5410, \u8131\u6C34, \u7729\u6655, \u62BD\u6410, \u5FC3\u60B8\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u5455\u5410, \u8131\u6C34, \u62BD\u6410, \u4F4E\u8840\u538B, \u80BE\u8870\u7AED, \u660F\u8FF7\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u996E\u6C34\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u591A\u897F\u73AF\u7D20(\u9759\u8109), \u6E05\u6C34(\u9759\u8109), \u5367\u5E8A\u4F11\u606F"
            );

            // 05 TUBERCULOSIS
            pages.add(
                B + "05. \u7ED3\u6838" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u4F4E\u70ED, \u98DF\u6B32\u4E0D\u632F\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u54B3\u55FD, \u80F8\u75DB, \u4F4E\u70ED, \u98DF\u6B32\u4E0D\u632F\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u5410\u8840, \u547C\u5438\u56F0\u96BE, \u9AD8\u70ED, \u660F\u8FF7\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u5F02\u70DF\u80BC(\u53E3\u670D), \u5229\u798F\u5E73(\u53E3\u670D)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u5F02\u70DF\u80BC(\u6CE8\u5C04), \u5229\u798F\u5E73(\u53E3\u670D), \u5421\u55EA\u9170\u80FA(\u53E3\u670D), \u5367\u5E8A\u4F11\u606F"
            );

            // 06 BERIBERI
            pages.add(
                B + "06. \u811A\u6C14\u75C5" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u98DF\u6B32\u4E0D\u632F, \u817F\u9EBB, \u624B\u9EBB\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u98DF\u6B32\u4E0D\u632F, \u817F\u9EBB, \u624B\u9EBB, \u5FC3\u60B8\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u5FC3\u810F\u53D1\u4F5C, \u547C\u5438\u56F0\u96BE, \u9EBB\u75F9, \u660F\u8FF7\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u7EF4\u751F\u7D20B1(\u9759\u8109)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u7EF4\u751F\u7D20B1(\u9759\u8109), \u5367\u5E8A\u4F11\u606F"
            );

            // 07 PTSD
            pages.add(
                B + "07. PTSD (\u521B\u4F24\u540E\u5E94\u6FC0)" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u5931\u7720\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u5931\u7720, \u98DF\u6B32\u4E0D\u632F, \u6076\u5FC3, \u8033\u9E23\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u9EBB\u75F9, \u5E7B\u89C9, \u5931\u7720, \u98DF\u6B32\u4E0D\u632F, \u8033\u9E23\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u5B89\u7720\u836F(\u53E3\u670D), \u820D\u66F2\u6797(\u53E3\u670D)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u5B89\u7720\u836F(\u53E3\u670D), \u820D\u66F2\u6797(\u53E3\u670D), \u7535\u51FB\u7597\u6CD5(\u88AB\u95EA\u7535\u51FB\u4E2D\u5E76\u5E78\u5B58)"
            );

            // 08 SMALLPOX
            pages.add(
                B + "08. \u5929\u82B1" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u9AD8\u70ED, \u75BC\u75DB, \u5455\u5410, \u5BD2\u6218\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u76AE\u75B9, \u5267\u75DB, \u9AD8\u70ED, \u5455\u5410\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u9AD8\u70ED, \u76AE\u75B9, \u660F\u8FF7, \u51FA\u8840, \u591A\u5668\u5B98\u8870\u7AED\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u9000\u70E7\u836F(\u53E3\u670D), \u996E\u6C34, \u5367\u5E8A\u4F11\u606F\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u9000\u70E7\u836F(\u53E3\u670D), \u6E05\u6C34(\u9759\u8109), \u9B54\u6CD5\u836F1\u53F7(\u9759\u8109), \u5367\u5E8A\u4F11\u606F"
            );

            // 09 ORE_SICKNESS
            pages.add(
                B + "09. \u77FF\u77F3\u75C5" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u624B\u9EBB, \u817F\u9EBB, \u75BC\u75DB\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u624B\u9EBB, \u817F\u9EBB, \u75BC\u75DB, \u8033\u9E23, \u7729\u6655\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u660F\u8FF7, \u62BD\u6410, \u9EBB\u75F9, \u547C\u5438\u56F0\u96BE, \u624B\u9EBB, \u817F\u9EBB\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u9B54\u6CD5\u836F2\u53F7(\u53E3\u670D), \u9B54\u6CD5\u836F3\u53F7(\u53E3\u670D), \u5367\u5E8A\u4F11\u606F\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u9B54\u6CD5\u836F2\u53F7(\u9759\u8109), \u9B54\u6CD5\u836F3\u53F7(\u9759\u8109), \u4EBA\u5DE5\u80BA(ECMO), \u5367\u5E8A\u4F11\u606F"
            );

            // 10 INFLUENZA
            pages.add(
                B + "10. \u6D41\u611F" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u4F4E\u70ED, \u54B3\u55FD\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u9AD8\u70ED, \u75BC\u75DB, \u54B3\u55FD, \u98DF\u6B32\u4E0D\u632F\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u9AD8\u70ED, \u54B3\u55FD, \u547C\u5438\u56F0\u96BE, \u62BD\u6410, \u591A\u5668\u5B98\u8870\u7AED, \u660F\u8FF7\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u5965\u53F8\u4ED6\u97E6(\u53E3\u670D) \u6216 \u624E\u90A3\u7C73\u97E6(\u5438\u5165), \u89E3\u70ED\u9547\u75DB\u836F(\u53E3\u670D)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u540C\u4E0A + \u5367\u5E8A\u4F11\u606F"
            );

            // 11 YELLOW_FEVER
            pages.add(
                B + "11. \u9EC4\u70ED\u75C5" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u4F4E\u70ED, \u75BC\u75DB, \u98DF\u6B32\u4E0D\u632F, \u6076\u5FC3\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u9AD8\u70ED, \u75BC\u75DB, \u5455\u5410, \u98DF\u6B32\u4E0D\u632F, \u5FC3\u60B8\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u5410\u8840, \u809D\u529F\u80FD\u969C\u788D, \u80BE\u8870\u7AED, \u660F\u8FF7, \u51FA\u8840, \u4F4E\u8840\u538B, \u5FC3\u52A8\u8FC7\u7F13\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u9000\u70E7\u836F(\u53E3\u670D), \u6B62\u5410\u836F(\u53E3\u670D)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u9000\u70E7\u836F(\u53E3\u670D), \u6B62\u5410\u836F(\u53E3\u670D), \u5367\u5E8A\u4F11\u606F"
            );

            // 12 MILK_ALLERGY
            pages.add(
                B + "12. \u725B\u5976\u8FC7\u654F" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u80C3\u80A0\u4E0D\u9002, \u75BC\u75DB, \u76AE\u75B9\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u5455\u5410, \u54B3\u55FD, \u80C3\u80A0\u4E0D\u9002, \u75BC\u75DB, \u76AE\u75B9\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u547C\u5438\u56F0\u96BE, \u5455\u5410, \u4F4E\u8840\u538B, \u660F\u8FF7, \u7729\u6655\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u6BD4\u62C9\u65AF\u6C40(\u53E3\u670D)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u80BE\u4E0A\u817A\u7D20(\u6CE8\u5C04)"
            );

            // 13 ZOMBIE_DISEASE
            pages.add(
                B + "13. \u50F5\u5C38\u75C5" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u54B3\u55FD, \u6076\u5FC3\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u9AD8\u70ED, \u5455\u5410\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u62BD\u6410, \u5410\u8840, \u5455\u5410, \u5FC3\u60B8\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u9B54\u6CD5\u836F4\u53F7(\u53E3\u670D)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u9B54\u6CD5\u836F3\u53F7(\u9759\u8109), \u9B54\u6CD5\u836F4\u53F7(\u9759\u8109), \u5367\u5E8A\u4F11\u606F"
            );

            // 14 CROHNS
            pages.add(
                B + "14. \u514B\u7F57\u6069\u75C5" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u75BC\u75DB, \u80C3\u80A0\u4E0D\u9002\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u75BC\u75DB, \u5FC3\u60B8, \u7729\u6655, \u80C3\u80A0\u4E0D\u9002\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u5FC3\u60B8, \u75BC\u75DB, \u7729\u6655, \u80C3\u80A0\u4E0D\u9002, \u89C6\u529B\u4E0B\u964D\n\n" +
                G + "\u6CBB\u7597(\u5168\u9636\u6BB5\u901A\u7528)" + R + " \u9B54\u6CD5\u836F3\u53F7(\u9759\u8109), \u9B54\u6CD5\u836F5\u53F7(\u9759\u8109), \u5367\u5E8A\u4F11\u606F"
            );

            // 15 TETANUS
            pages.add(
                B + "15. \u7834\u4F24\u98CE" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u75BC\u75DB, \u4F4E\u70ED\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u9AD8\u8840\u538B, \u62BD\u6410, \u75BC\u75DB, \u4F4E\u70ED\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u9AD8\u8840\u538B, \u62BD\u6410, \u547C\u5438\u56F0\u96BE, \u660F\u8FF7, \u5FC3\u60B8\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u9547\u9759\u5242(\u6CE8\u5C04), \u9752\u9709\u7D20(\u6CE8\u5C04), \u7834\u4F24\u98CE\u514D\u75AB\u7403\u86CB\u767D(\u6CE8\u5C04)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u540C\u4E0A + \u5367\u5E8A\u4F11\u606F"
            );

            // 16 MUMPS
            pages.add(
                B + "16. \u816E\u817A\u708E" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u4F4E\u70ED, \u98DF\u6B32\u4E0D\u632F, \u75BC\u75DB\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u4F4E\u70ED, \u75BC\u75DB\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u660F\u8FF7, \u8033\u9E23\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u89E3\u70ED\u9547\u75DB\u836F(\u53E3\u670D), \u996E\u6C34, \u5367\u5E8A\u4F11\u606F\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u9B54\u6CD5\u836F4\u53F7(\u9759\u8109), \u9000\u70E7\u836F(\u6CE8\u5C04), \u5367\u5E8A\u4F11\u606F"
            );

            // 17 MYCOPLASMA_PNEUMONIA
            pages.add(
                B + "17. \u652F\u539F\u4F53\u80BA\u708E" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u54B3\u55FD, \u75BC\u75DB, \u4F4E\u70ED\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u54B3\u55FD, \u75BC\u75DB, \u4F4E\u70ED, \u98DF\u6B32\u4E0D\u632F\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u9AD8\u70ED, \u547C\u5438\u56F0\u96BE, \u660F\u8FF7, \u98DF\u6B32\u4E0D\u632F\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u963F\u5947\u9709\u7D20(\u53E3\u670D), \u6B62\u54B3\u836F(\u53E3\u670D), \u9000\u70E7\u836F(\u53E3\u670D)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u963F\u5947\u9709\u7D20(\u9759\u8109), \u591A\u897F\u73AF\u7D20(\u9759\u8109), \u9000\u70E7\u836F(\u6CE8\u5C04), \u5367\u5E8A\u4F11\u606F"
            );

            // 18 COVID19
            pages.add(
                B + "18. \u65B0\u51A0 (COVID-19)" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u54B3\u55FD, \u75BC\u75DB, \u4F4E\u70ED\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u9AD8\u70ED, \u54B3\u55FD, \u5FC3\u60B8\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u9AD8\u70ED, \u547C\u5438\u56F0\u96BE, \u591A\u5668\u5B98\u8870\u7AED, \u660F\u8FF7, \u4F4E\u8840\u538B\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u4F50\u79D1\u4F2F(\u53E3\u670D), \u996E\u6C34, \u9000\u70E7\u836F(\u53E3\u670D)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u745E\u5FB7\u897F\u97E6(\u9759\u8109), \u5730\u585E\u7C73\u677E(\u9759\u8109), \u6C27\u6C14\u6D53\u7F29\u5668, \u4EBA\u5DE5\u80BA(ECMO), \u5367\u5E8A\u4F11\u606F"
            );

            // 19 EBOLA
            pages.add(
                B + "19. \u57C3\u535A\u62C9" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u4F4E\u70ED, \u75BC\u75DB\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u5455\u5410, \u76AE\u75B9, \u75BC\u75DB, \u4F4E\u70ED, \u809D\u529F\u80FD\u969C\u788D\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u51FA\u8840, \u591A\u5668\u5B98\u8870\u7AED, \u660F\u8FF7, \u5455\u5410, \u4F4E\u8840\u538B\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u6CD5\u7EF4\u62C9\u97E6(\u53E3\u670D), \u996E\u6C34\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u6CD5\u7EF4\u62C9\u97E6(\u53E3\u670D), \u9B54\u6CD5\u836F1\u53F7(\u9759\u8109), \u9B54\u6CD5\u836F3\u53F7(\u9759\u8109), \u6C27\u6C14\u6D53\u7F29\u5668"
            );

            // 20 MEASLES
            pages.add(
                B + "20. \u9EBB\u75B9" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u9AD8\u70ED, \u54B3\u55FD\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u9AD8\u70ED, \u76AE\u75B9, \u54B3\u55FD\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u9AD8\u70ED, \u76AE\u75B9, \u547C\u5438\u56F0\u96BE, \u660F\u8FF7, \u62BD\u6410\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u9B54\u6CD5\u836F5\u53F7(\u53E3\u670D), \u9000\u70E7\u836F(\u53E3\u670D), \u6B62\u54B3\u836F(\u53E3\u670D)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u9B54\u6CD5\u836F5\u53F7(\u9759\u8109), \u9B54\u6CD5\u836F3\u53F7(\u9759\u8109), \u9000\u70E7\u836F(\u6CE8\u5C04), \u6C27\u6C14\u6D53\u7F29\u5668, \u5367\u5E8A\u4F11\u606F"
            );

            // 21 POLIO
            pages.add(
                B + "21. \u810A\u9AD3\u7070\u8D28\u708E" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u4F4E\u70ED, \u75BC\u75DB\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u4F4E\u70ED, \u75BC\u75DB\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u9EBB\u75F9, \u624B\u9EBB, \u817F\u9EBB, \u547C\u5438\u56F0\u96BE\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u9B54\u6CD5\u836F5\u53F7(\u53E3\u670D), \u9000\u70E7\u836F(\u53E3\u670D)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u9B54\u6CD5\u836F5\u53F7(\u9759\u8109), \u9B54\u6CD5\u836F1\u53F7(\u9759\u8109), \u6C27\u6C14\u6D53\u7F29\u5668, \u5367\u5E8A\u4F11\u606F"
            );

            // 22 ECONOMY_CLASS_SYNDROME
            pages.add(
                B + "22. \u7ECF\u6D4E\u8231\u7EFC\u5408\u5F81" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u75BC\u75DB\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u75BC\u75DB\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u547C\u5438\u56F0\u96BE, \u5FC3\u60B8, \u54B3\u55FD, \u7729\u6655, \u660F\u8FF7\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u809D\u7D20(\u6CE8\u5C04), \u534E\u6CD5\u6797(\u53E3\u670D)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u809D\u7D20(\u6CE8\u5C04), \u534E\u6CD5\u6797(\u53E3\u670D), \u5367\u5E8A\u4F11\u606F"
            );

            // 23 CANCER
            pages.add(
                B + "23. \u764C\u75C7" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " (\u65E0\u75C7\u72B6)\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u75BC\u75DB, \u98DF\u6B32\u4E0D\u632F\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u8D2B\u8840, \u591A\u5668\u5B98\u8870\u7AED, \u660F\u8FF7, \u75BC\u75DB, \u98DF\u6B32\u4E0D\u632F\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u6297\u764C\u836F(\u53E3\u670D), \u624B\u672F, \u5367\u5E8A\u4F11\u606F\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u6297\u764C\u836F(\u9759\u8109), \u624B\u672F, \u653E\u5C04\u6CBB\u7597, \u5367\u5E8A\u4F11\u606F"
            );

            // 24 RABIES
            pages.add(
                B + "24. \u72C2\u72AC\u75C5" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u4F4E\u70ED, \u75BC\u75DB\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u6050\u6C34\u75C7, \u5174\u594B, \u5E7B\u89C9, \u5931\u7720\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u6050\u6C34\u75C7, \u5174\u594B, \u5E7B\u89C9, \u9EBB\u75F9, \u660F\u8FF7, \u547C\u5438\u56F0\u96BE, \u5FC3\u52A8\u8FC7\u7F13\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u72C2\u72AC\u75C5\u514D\u75AB\u7403\u86CB\u767D(\u6CE8\u5C04) \u00D71 \u6B21\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u72C2\u72AC\u75C5\u514D\u75AB\u7403\u86CB\u767D(\u6CE8\u5C04) \u00D73 \u6B21, \u9B54\u6CD5\u836F3\u53F7(\u9759\u8109), \u5367\u5E8A\u4F11\u606F"
            );

            // 25 JAPANESE_ENCEPHALITIS
            pages.add(
                B + "25. \u65E5\u672C\u8111\u708E" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u4F4E\u70ED, \u75BC\u75DB\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u9AD8\u70ED, \u75BC\u75DB, \u5455\u5410, \u5FC3\u60B8\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u660F\u8FF7, \u62BD\u6410, \u9EBB\u75F9, \u547C\u5438\u56F0\u96BE, \u4F4E\u8840\u538B\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u9B54\u6CD5\u836F3\u53F7(\u53E3\u670D), \u9000\u70E7\u836F(\u53E3\u670D), \u6B62\u5410\u836F(\u53E3\u670D)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u9000\u70E7\u836F(\u6CE8\u5C04), \u9B54\u6CD5\u836F5\u53F7(\u9759\u8109), \u9B54\u6CD5\u836F4\u53F7(\u9759\u8109), \u6C27\u6C14\u6D53\u7F29\u5668, \u5367\u5E8A\u4F11\u606F"
            );

            // 26 DENGUE
            pages.add(
                B + "26. \u767B\u9769\u70ED" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u4F4E\u70ED, \u75BC\u75DB\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u9AD8\u70ED, \u75BC\u75DB, \u76AE\u75B9, \u6076\u5FC3, \u51FA\u8840, \u5FC3\u60B8\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u51FA\u8840, \u4F4E\u8840\u538B, \u591A\u5668\u5B98\u8870\u7AED, \u76AE\u75B9\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u9000\u70E7\u836F(\u53E3\u670D), \u996E\u6C34, \u5BF9\u4E59\u9170\u6C28\u57FA\u915A(\u53E3\u670D), \u5367\u5E8A\u4F11\u606F\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u9000\u70E7\u836F(\u6CE8\u5C04), \u5BF9\u4E59\u9170\u6C28\u57FA\u915A(\u9759\u8109), \u9B54\u6CD5\u836F4\u53F7(\u9759\u8109), \u5367\u5E8A\u4F11\u606F"
            );

            // 27 MALARIA
            pages.add(
                B + "27. \u759F\u75BE" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u75BC\u75DB, \u4F4E\u70ED, \u5BD2\u6218\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u5BD2\u6218, \u9AD8\u70ED, \u75BC\u75DB, \u5455\u5410, \u5FC3\u60B8\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u660F\u8FF7, \u62BD\u6410, \u547C\u5438\u56F0\u96BE, \u8D2B\u8840, \u80BE\u8870\u7AED, \u591A\u5668\u5B98\u8870\u7AED, \u4F4E\u8840\u538B\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u84BF\u7532\u919A(\u53E3\u670D), \u82EF\u82B4\u9187(\u53E3\u670D), \u9000\u70E7\u836F(\u53E3\u670D)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u9752\u84BF\u7425\u916F(\u9759\u8109), \u7532\u6C1F\u55B9(\u9759\u8109), \u9000\u70E7\u836F(\u6CE8\u5C04), \u8F93\u8840, \u6C27\u6C14\u6D53\u7F29\u5668, \u5367\u5E8A\u4F11\u606F"
            );

            // 28 SALMONELLA
            pages.add(
                B + "28. \u6C99\u95E8\u6C0F\u83CC" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u4F4E\u70ED, \u6076\u5FC3, \u80C3\u80A0\u4E0D\u9002\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u4F4E\u70ED, \u5455\u5410, \u80C3\u80A0\u4E0D\u9002, \u5FC3\u60B8\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u5455\u5410, \u80C3\u80A0\u4E0D\u9002, \u660F\u8FF7, \u591A\u5668\u5B98\u8870\u7AED, \u4F4E\u8840\u538B\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u996E\u6C34, \u6B62\u5410\u836F(\u53E3\u670D), \u80C3\u836F(\u53E3\u670D)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u73AF\u4E19\u6C99\u661F(\u9759\u8109), \u6E05\u6C34(\u9759\u8109), \u5367\u5E8A\u4F11\u606F"
            );

            // 29 CAMPYLOBACTER
            pages.add(
                B + "29. \u5F2F\u66F2\u6746\u83CC" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u4F4E\u70ED, \u6076\u5FC3, \u80C3\u80A0\u4E0D\u9002\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u75BC\u75DB, \u4F4E\u70ED, \u5455\u5410, \u80C3\u80A0\u4E0D\u9002, \u5FC3\u60B8\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u9AD8\u70ED, \u591A\u5668\u5B98\u8870\u7AED, \u4F4E\u8840\u538B\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u996E\u6C34, \u6B62\u5410\u836F(\u53E3\u670D), \u80C3\u836F(\u53E3\u670D)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u963F\u5947\u9709\u7D20(\u9759\u8109), \u6E05\u6C34(\u9759\u8109), \u5367\u5E8A\u4F11\u606F"
            );

            // 30 NOROVIRUS
            pages.add(
                B + "30. \u8BFA\u5982\u75C5\u6BD2" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u6076\u5FC3, \u80C3\u80A0\u4E0D\u9002\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u5455\u5410, \u4F4E\u70ED, \u75BC\u75DB, \u80C3\u80A0\u4E0D\u9002, \u5FC3\u60B8\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u660F\u8FF7, \u80BE\u8870\u7AED, \u5455\u5410, \u4F4E\u8840\u538B\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u996E\u6C34 3 \u6B21, \u6B62\u5410\u836F(\u53E3\u670D)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u9000\u70E7\u836F(\u6CE8\u5C04), \u6E05\u6C34(\u9759\u8109), \u5367\u5E8A\u4F11\u606F"
            );

            // 31 ECHINOCOCCOSIS
            pages.add(
                B + "31. \u68D8\u7403\u7EE6\u866B\u75C5" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " (\u65E0\u75C7\u72B6)\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u809D\u529F\u80FD\u969C\u788D, \u98DF\u6B32\u4E0D\u632F, \u75BC\u75DB\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u591A\u5668\u5B98\u8870\u7AED, \u76AE\u75B9, \u4F4E\u8840\u538B, \u5FC3\u60B8\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u963F\u82ef\u8FBE\u5511(\u53E3\u670D), \u5BF9\u4E59\u9170\u6C28\u57FA\u915A(\u53E3\u670D)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u7532\u82ef\u8FBE\u5511(\u9759\u8109), \u5BF9\u4E59\u9170\u6C28\u57FA\u915A(\u9759\u8109), \u624B\u672F, \u5367\u5E8A\u4F11\u606F"
            );

            // 32 PSITTACOSIS
            pages.add(
                B + "32. \u9E66\u9E49\u70ED" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u4F4E\u70ED, \u75BC\u75DB, \u54B3\u55FD\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u9AD8\u70ED, \u75BC\u75DB, \u54B3\u55FD, \u6C14\u77ED, \u98DF\u6B32\u4E0D\u632F\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u547C\u5438\u56F0\u96BE, \u660F\u8FF7, \u591A\u5668\u5B98\u8870\u7AED\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u591A\u897F\u73AF\u7D20(\u53E3\u670D), \u6B62\u54B3\u836F(\u53E3\u670D)\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u591A\u897F\u73AF\u7D20(\u9759\u8109), \u6C27\u6C14\u6D53\u7F29\u5668, \u5367\u5E8A\u4F11\u606F"
            );

            // 33 MYOCARDIAL_INFARCTION
            pages.add(
                B + "33. \u5FC3\u808C\u6897\u585E" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u75BC\u75DB\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u75BC\u75DB, \u547C\u5438\u56F0\u96BE, \u6076\u5FC3, \u5FC3\u60B8\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u660F\u8FF7, \u5FC3\u810F\u53D1\u4F5C, \u547C\u5438\u56F0\u96BE, \u5FC3\u5F8B\u4E0D\u9F50, \u4F4E\u8840\u538B, \u5FC3\u52A8\u8FC7\u7F13\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u9547\u75DB\u836F(\u53E3\u670D), \u785D\u9178\u7518\u6CB9(\u53E3\u670D), \u809D\u7D20(\u6CE8\u5C04), \u7F8E\u6258\u6D1B\u5C14(\u6CE8\u5C04), \u624B\u672F, \u6C27\u6C14\u6D53\u7F29\u5668, \u5367\u5E8A\u4F11\u606F\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u9547\u75DB\u836F(\u6CE8\u5C04), \u7F8E\u6258\u6D1B\u5C14(\u6CE8\u5C04), \u785D\u9178\u7518\u6CB9(\u9759\u8109), \u624B\u672F, \u6C27\u6C14\u6D53\u7F29\u5668, \u5367\u5E8A\u4F11\u606F"
            );

            // 34 SARS
            pages.add(
                B + "34. SARS (\u975E\u5178)" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u4F4E\u70ED, \u75BC\u75DB\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u9AD8\u70ED, \u54B3\u55FD, \u547C\u5438\u56F0\u96BE, \u75BC\u75DB, \u6C14\u77ED, \u5FC3\u60B8\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u9AD8\u70ED, \u54B3\u55FD, \u547C\u5438\u56F0\u96BE, \u660F\u8FF7, \u591A\u5668\u5B98\u8870\u7AED, \u4F4E\u8840\u538B\n\n" +
                G + "\u6CBB\u7597(\u5168\u9636\u6BB5\u901A\u7528)" + R + " \u9000\u70E7\u836F(\u6CE8\u5C04), \u9B54\u6CD5\u836F1\u53F7(\u9759\u8109), \u9B54\u6CD5\u836F3\u53F7(\u9759\u8109), \u9B54\u6CD5\u836F5\u53F7(\u9759\u8109), \u6C27\u6C14\u6D53\u7F29\u5668, \u4EBA\u5DE5\u80BA(ECMO), \u5367\u5E8A\u4F11\u606F"
            );

            // 35 ANISAKIASIS
            pages.add(
                B + "35. \u5F02\u5C16\u7EBF\u866B\u75C5" + R + "\n\n" +
                G + "\u25A0\u8F7B\u5EA6" + R + " \u6076\u5FC3\n" +
                Y + "\u25A0\u4E2D\u5EA6" + R + " \u75BC\u75DB, \u5455\u5410\n" +
                RED + "\u25A0\u91CD\u5EA6" + R + " \u75BC\u75DB, \u5455\u5410, \u62BD\u6410, \u4F4E\u8840\u538B, \u5FC3\u60B8\n\n" +
                G + "\u6CBB\u7597(\u8F7B\u5EA6)" + R + " \u9547\u75DB\u836F(\u53E3\u670D), \u6B62\u5410\u836F(\u53E3\u670D), \u624B\u672F, \u5367\u5E8A\u4F11\u606F\n" +
                RED + "\u6CBB\u7597(\u91CD\u5EA6)" + R + " \u9547\u75DB\u836F(\u6CE8\u5C04), \u6297\u7EC4\u80FA\u836F(\u6CE8\u5C04), \u624B\u672F, \u5367\u5E8A\u4F11\u606F"
            );

            // Open screen and set page-turn callback to write page to NBT
            Minecraft.m_91087_().m_91152_(
                new MedicalBookScreen(pages, savedPage, page -> {
                    // Each page turn writes through to this same ItemStack's tag, creating the tag
                    // if absent, so the page is kept for the next time the item is used. The page
                    // is also sent to the server, so its copy keeps it past a resync.
                    stack.m_41784_().m_128405_(NBT_PAGE, page);
                    // This runs after the local tag write, so the client-side stack already holds
                    // the new page before the packet leaves. BookPagePacket is built from the page
                    // number alone and carries nothing about the hand or the stack. One packet
                    // goes out for each page change the screen reports, and page is exactly the
                    // value the screen passed to this callback.
                    MedicalModNetwork.CHANNEL.sendToServer(new BookPagePacket(page));
                })
            );
        }
    }
}
