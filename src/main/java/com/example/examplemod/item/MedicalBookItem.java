/*
 * Opens a read-only reference book screen when the item is used, and resumes at the page last
 * stored on the stack. m_7203_ reads an int under NBT_PAGE from the stack in the used hand, using
 * 0 when m_41782_ is false. Only when level.f_46443_ is true and the running distribution is the
 * client does it pass that int to ClientBookHelper. The helper builds 40 formatted page strings in
 * a fixed order (a cover, four contents pages and 35 entries) and shows them in a
 * MedicalBookScreen. Page changes come back through a callback that writes the number onto the
 * same stack and sends it in a BookPagePacket, so the read at open time and the later write share
 * the one NBT_PAGE key.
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
 * Item subclass whose only behaviour beyond the base class is m_7203_. It keeps no per-instance
 * fields, so the remembered page lives on each ItemStack under NBT_PAGE, and two copies of the
 * book can each hold a different page.
 */
public class MedicalBookItem extends Item {

    /**
     * Tag key shared by the read in m_7203_ and the write in the screen callback. Both sides must
     * use this same constant; changing it changes where every existing stack's page is looked up.
     */
    private static final String NBT_PAGE = "medicalmod_book_page";

    // Minecraft formatting codes
    private static final String BOLD = "§l", UNDERLINE = "§n", RESET = "§r", GREEN = "§2", YELLOW = "§e", RED = "§c", GRAY = "§7", DARK_GRAY = "§8";

    /**
     * props goes straight to the base constructor. Any settings such as stack size are decided by
     * the caller that builds props, not here.
     */
    public MedicalBookItem(Properties props) {
        super(props);
    }

    /**
     * Runs on each use of the item from either hand. Both branches below end in the same return,
     * so opening the screen never changes the result that is handed back.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The stack from the hand that was actually used, which can be the main hand or the off
        // hand. This one object is where the page is read, and the same object is captured by the
        // screen callback and written to later.
        ItemStack book = player.m_21120_(hand);

        // The page read and the screen happen only when f_46443_ is true. Otherwise nothing is
        // read or written, and control falls through to the return.
        if (level.f_46443_) {
            // Worked example: for a stack where m_41782_ is false, savedPage is 0, which is list
            // index 0, the cover. For a stack that earlier stored 7, savedPage is 7, which is list
            // index 7, entry 03, because entry N sits at index N + 4. No bounds check is made
            // here.
            int savedPage = book.m_41782_() ? book.m_41783_().m_128451_(NBT_PAGE) : 0;
            // Uses the supplier-of-Runnable form, so the outer lambda is evaluated only on
            // Dist.CLIENT. As a result, ClientBookHelper and the Minecraft and screen classes it
            // references are not loaded on a dedicated server. The lambda captures book and
            // savedPage, and savedPage must stay effectively final for that capture to compile.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientBookHelper.openMedicalBook(book, savedPage));
        }
        // Wraps the same, unchanged stack with m_19092_, passing level.m_5776_() as the second
        // argument. This happens on both branches. The item is not consumed, copied or replaced
        // here.
        return InteractionResultHolder.m_19092_(book, level.m_5776_());
    }

    /**
     * A separate nested class, so the client-only types (Minecraft and MedicalBookScreen) appear
     * only inside it. It is reached only through the DistExecutor lambda in m_7203_, which keeps
     * those references off any path that runs on the server.
     */
    private static class ClientBookHelper {
        /**
         * Rebuilds the whole page list on each open instead of caching it, and passes page through
         * to the screen unchanged. The order of the add calls is the page numbering. Index 0 is
         * the cover, indices 1 to 4 are the contents pages, and disease N is at index N + 4, so
         * entry 01 is at 5 and entry 35 is at 39. The total is 40 pages.
         */
        static void openMedicalBook(ItemStack book, int page) {
            // Each page string opens with a BOLD title that is closed by RESET, so bold and colour
            // stop after the heading. Every disease page then lists three severity lines coloured
            // GREEN, YELLOW and RED, matching the legend at the foot of the cover, followed by its
            // treatment lines. Entries 14 and 34 have a single treatment line covering all stages
            // instead of separate light and severe lines. Reordering these calls shifts every
            // later index and therefore every stored page number.
            List<String> pages = new ArrayList<>();

            // --- 表紙 (Front Cover) ---
            pages.add(BOLD + UNDERLINE + "医学書" + RESET + "\n\n" +
                    "全ての病気の\n症状と治療法を\nまとめた医学参考書。\n\n" +
                    GRAY + "村の医師が代々\n受け継いできた\n知識の結晶。" + RESET + "\n\n" +
                    DARK_GRAY + "■ = 症状の重症度\n" +
                    GREEN + "■軽度" + RESET + " " + YELLOW + "■中程度" + RESET + " " + RED + "■重度" + RESET);

            // --- 目次 (Table of Contents) ---
            pages.add(BOLD + UNDERLINE + "目次 (1/4)" + RESET + "\n\n" +
                    "1. 風邪\n2. ペスト\n3. 蜂窩織炎\n4. コレラ\n5. 結核\n" +
                    "6. かっけ\n7. PTSD\n8. 天然痘\n9. 鉱石病");

            // The contents pages carry an "(n/4)" marker and list entries 1–9, 10–18, 19–27 and
            // 28–35. Each contents number matches the two-digit prefix on the entry page it refers
            // to, and that page sits four places further on in the list than the number itself.
            pages.add(BOLD + UNDERLINE + "目次 (2/4)" + RESET + "\n\n" +
                    "10. インフルエンザ\n11. 黄熱病\n12. 牛乳アレルギー\n" +
                    "13. ゾンビ病\n14. クローン病\n15. 破傷風\n" +
                    "16. おたふく風邪\n17. マイコプラズマ肺炎\n18. コロナ");

            // Entries 19 to 27 on this page are at list indices 23 to 31. For example, entry 23 is
            // at index 27, which follows from number + 4.
            pages.add(BOLD + UNDERLINE + "目次 (3/4)" + RESET + "\n\n" +
                    "19. エボラ\n20. はしか\n21. ポリオ\n" +
                    "22. エコノミークラス症候群\n23. がん\n" +
                    "24. 狂犬病\n25. 日本脳炎\n26. デング熱\n27. マラリア");

            // The last contents page holds eight entries instead of nine. A new disease needs a
            // line here and its page appended after entry 35, so that index = number + 4 still
            // holds and the "(n/4)" markers remain correct.
            pages.add(BOLD + UNDERLINE + "目次 (4/4)" + RESET + "\n\n" +
                    "28. サルモネラ\n29. カンピロバクター\n30. ノロウイルス\n" +
                    "31. エキノコックス\n32. オウム病\n33. 心筋梗塞\n" +
                    "34. SARS\n35. アニサキス");

            // --- 風邪 (Common Cold) ---
            pages.add(BOLD + "01. 風邪" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " くしゃみ, 悪寒\n" +
                    YELLOW + "■中程度" + RESET + " くしゃみ, 咳, 微熱, 痛み, 食欲不振\n" +
                    RED + "■重度" + RESET + " くしゃみ, 咳, 高熱, 痛み, 食欲不振\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 総合風邪薬(経口)\n" +
                    RED + "治療(重度)" + RESET + " 解熱鎮痛薬(経口), 咳止め(経口), 安静");

            // --- ペスト (Plague) ---
            pages.add(BOLD + "02. ペスト" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 微熱, 痛み, 吐き気\n" +
                    YELLOW + "■中程度" + RESET + " 強い痛み, 高熱, 嘔吐\n" +
                    RED + "■重度" + RESET + " 出血, 呼吸困難, 意識不明, 多臓器不全\n\n" +
                    GREEN + "治療(軽度)" + RESET + " イソニアジド(経口), リファンピシン(経口), ピラジナミド(経口), エタンブトール(経口)\n" +
                    RED + "治療(重度)" + RESET + " イソニアジド(注射), リファンピシン(経口), ピラジナミド(経口), エタンブトール(経口), 安静");

            // --- 蜂窩織炎 (Cellulitis) ---
            pages.add(BOLD + "03. 蜂窩織炎" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 痛み\n" +
                    YELLOW + "■中程度" + RESET + " 強い痛み, 微熱, 悪寒\n" +
                    RED + "■重度" + RESET + " 高熱, 強い痛み, 悪寒, 低血圧, 意識不明\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 鎮痛薬(経口), クリンダマイシン(経口), 安静\n" +
                    RED + "治療(重度)" + RESET + " 鎮痛薬(注射), バンコマイシン(点滴), 安静");

            // --- コレラ (Cholera) ---
            pages.add(BOLD + "04. コレラ" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 胃腸不調, 痛み, 吐き気\n" +
                    YELLOW + "■中程度" + RESET + " 嘔吐, 脱水, めまい, 痙攣, 動悸\n" +
                    RED + "■重度" + RESET + " 嘔吐, 脱水, 痙攣, 低血圧, 腎不全, 意識不明\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 水を飲む\n" +
                    RED + "治療(重度)" + RESET + " ドキシサイクリン(点滴), 綺麗な水(点滴), 安静");

            // --- 結核 (Tuberculosis) ---
            pages.add(BOLD + "05. 結核" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 微熱, 食欲不振\n" +
                    YELLOW + "■中程度" + RESET + " 咳, 胸痛, 微熱, 食欲不振\n" +
                    RED + "■重度" + RESET + " 吐血, 呼吸困難, 高熱, 意識不明\n\n" +
                    GREEN + "治療(軽度)" + RESET + " イソニアジド(経口), リファンピシン(経口)\n" +
                    RED + "治療(重度)" + RESET + " イソニアジド(注射), リファンピシン(経口), ピラジナミド(経口), 安静");

            // --- かっけ (Beriberi) ---
            pages.add(BOLD + "06. かっけ" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 食欲不振, 脚のしびれ, 手のしびれ\n" +
                    YELLOW + "■中程度" + RESET + " 食欲不振, 脚のしびれ, 手のしびれ, 動悸\n" +
                    RED + "■重度" + RESET + " 心臓発作, 呼吸困難, 麻痺, 意識不明\n\n" +
                    GREEN + "治療(軽度)" + RESET + " ビタミンB1(点滴)\n" +
                    RED + "治療(重度)" + RESET + " ビタミンB1(点滴), 安静");

            // --- PTSD ---
            pages.add(BOLD + "07. PTSD" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 不眠\n" +
                    YELLOW + "■中程度" + RESET + " 不眠, 食欲不振, 吐き気, 耳鳴り\n" +
                    RED + "■重度" + RESET + " 麻痺, 幻覚, 不眠, 食欲不振, 耳鳴り\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 睡眠薬(経口), セルトラリン(経口)\n" +
                    RED + "治療(重度)" + RESET + " 睡眠薬(経口), セルトラリン(経口), 電気ショック療法(落雷を受けて生き延びる)");

            // --- 天然痘 (Smallpox) ---
            pages.add(BOLD + "08. 天然痘" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 高熱, 痛み, 嘔吐, 悪寒\n" +
                    YELLOW + "■中程度" + RESET + " 発疹, 強い痛み, 高熱, 嘔吐\n" +
                    RED + "■重度" + RESET + " 高熱, 発疹, 意識不明, 出血, 多臓器不全\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 解熱剤(経口), 水を飲む, 安静\n" +
                    RED + "治療(重度)" + RESET + " 解熱剤(経口), 綺麗な水(点滴), 魔法薬1番(点滴), 安静");

            // --- 鉱石病 ---
            pages.add(BOLD + "09. 鉱石病" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 手のしびれ, 脚のしびれ, 痛み\n" +
                    YELLOW + "■中程度" + RESET + " 手のしびれ, 脚のしびれ, 痛み, 耳鳴り, めまい\n" +
                    RED + "■重度" + RESET + " 意識不明, 痙攣, 麻痺, 呼吸困難, 手のしびれ, 脚のしびれ\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 魔法薬2番(経口), 魔法薬3番(経口), 安静\n" +
                    RED + "治療(重度)" + RESET + " 魔法薬2番(点滴), 魔法薬3番(点滴), 人工肺(ECMO), 安静");

            // --- インフルエンザ (Influenza) ---
            pages.add(BOLD + "10. インフルエンザ" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 微熱, 咳\n" +
                    YELLOW + "■中程度" + RESET + " 高熱, 痛み, 咳, 食欲不振\n" +
                    RED + "■重度" + RESET + " 高熱, 咳, 呼吸困難, 痙攣, 多臓器不全, 意識不明\n\n" +
                    GREEN + "治療(軽度)" + RESET + " オセルタミビル(経口) or ザナミビル(吸入), 解熱鎮痛薬(経口)\n" +
                    RED + "治療(重度)" + RESET + " 上記+安静");

            // --- 黄熱病 (Yellow Fever) ---
            pages.add(BOLD + "11. 黄熱病" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 微熱, 痛み, 食欲不振, 吐き気\n" +
                    YELLOW + "■中程度" + RESET + " 高熱, 痛み, 嘔吐, 食欲不振, 動悸\n" +
                    RED + "■重度" + RESET + " 吐血, 肝機能障害, 腎不全, 意識不明, 出血, 低血圧, 徐脈\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 解熱剤(経口), 吐き止め(経口)\n" +
                    RED + "治療(重度)" + RESET + " 解熱剤(経口), 吐き止め(経口), 安静");

            // --- 牛乳アレルギー (Milk Allergy) ---
            pages.add(BOLD + "12. 牛乳アレルギー" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 胃腸不調, 痛み, 発疹\n" +
                    YELLOW + "■中程度" + RESET + " 嘔吐, 咳, 胃腸不調, 痛み, 発疹\n" +
                    RED + "■重度" + RESET + " 呼吸困難, 嘔吐, 低血圧, 意識不明, めまい\n\n" +
                    GREEN + "治療(軽度)" + RESET + " ビラスチン(経口)\n" +
                    RED + "治療(重度)" + RESET + " エピネフリン(注射)");

            // --- ゾンビ病 (Zombism) ---
            pages.add(BOLD + "13. ゾンビ病" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 咳, 吐き気\n" +
                    YELLOW + "■中程度" + RESET + " 高熱, 嘔吐\n" +
                    RED + "■重度" + RESET + " 痙攣, 吐血, 嘔吐, 動悸\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 魔法薬4番(経口)\n" +
                    RED + "治療(重度)" + RESET + " 魔法薬3番(点滴), 魔法薬4番(点滴), 安静");

            // --- クローン病 (Crohn's Disease) ---
            pages.add(BOLD + "14. クローン病" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 痛み, 胃腸不調\n" +
                    YELLOW + "■中程度" + RESET + " 痛み, 動悸, めまい, 胃腸不調\n" +
                    RED + "■重度" + RESET + " 動悸, 痛み, めまい, 胃腸不調, 視力低下\n\n" +
                    GREEN + "治療(全ステージ共通)" + RESET + " 魔法薬3番(点滴), 魔法薬5番(点滴), 安静");

            // --- 破傷風 (Tetanus) ---
            pages.add(BOLD + "15. 破傷風" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 痛み, 微熱\n" +
                    YELLOW + "■中程度" + RESET + " 高血圧, 痙攣, 痛み, 微熱\n" +
                    RED + "■重度" + RESET + " 高血圧, 痙攣, 呼吸困難, 意識不明, 動悸\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 鎮静剤(注射), ペニシリン(注射), 破傷風免疫グロブリン(注射)\n" +
                    RED + "治療(重度)" + RESET + " 上記+安静");

            // --- おたふく風邪 (Mumps) ---
            pages.add(BOLD + "16. おたふく風邪" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 微熱, 食欲不振, 痛み\n" +
                    YELLOW + "■中程度" + RESET + " 微熱, 痛み\n" +
                    RED + "■重度" + RESET + " 意識不明, 耳鳴り\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 解熱鎮痛薬(経口), 水を飲む, 安静\n" +
                    RED + "治療(重度)" + RESET + " 魔法薬4番(点滴), 解熱剤(注射), 安静");

            // --- マイコプラズマ肺炎 (Mycoplasma Pneumonia) ---
            pages.add(BOLD + "17. マイコプラズマ肺炎" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 咳, 痛み, 微熱\n" +
                    YELLOW + "■中程度" + RESET + " 咳, 痛み, 微熱, 食欲不振\n" +
                    RED + "■重度" + RESET + " 高熱, 呼吸困難, 意識不明, 食欲不振\n\n" +
                    GREEN + "治療(軽度)" + RESET + " アジスロマイシン(経口), 咳止め(経口), 解熱剤(経口)\n" +
                    RED + "治療(重度)" + RESET + " アジスロマイシン(点滴), ドキシサイクリン(点滴), 解熱剤(注射), 安静");

            // --- コロナ (COVID-19) ---
            pages.add(BOLD + "18. コロナ (COVID-19)" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 咳, 痛み, 微熱\n" +
                    YELLOW + "■中程度" + RESET + " 高熱, 咳, 動悸\n" +
                    RED + "■重度" + RESET + " 高熱, 呼吸困難, 多臓器不全, 意識不明, 低血圧\n\n" +
                    GREEN + "治療(軽度)" + RESET + " ゾコーバ(経口), 水を飲む, 解熱剤(経口)\n" +
                    RED + "治療(重度)" + RESET + " レムデシビル(点滴), デキサメタゾン(点滴), 酸素吸入機, 人工肺(ECMO), 安静");

            // --- エボラ (Ebola) ---
            pages.add(BOLD + "19. エボラ" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 微熱, 痛み\n" +
                    YELLOW + "■中程度" + RESET + " 嘔吐, 発疹, 痛み, 微熱, 肝機能障害\n" +
                    RED + "■重度" + RESET + " 出血, 多臓器不全, 意識不明, 嘔吐, 低血圧\n\n" +
                    GREEN + "治療(軽度)" + RESET + " アビガン(経口), 水を飲む\n" +
                    RED + "治療(重度)" + RESET + " アビガン(経口), 魔法薬1番(点滴), 魔法薬3番(点滴), 酸素吸入機");

            // --- はしか (Measles) ---
            pages.add(BOLD + "20. はしか" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 高熱, 咳\n" +
                    YELLOW + "■中程度" + RESET + " 高熱, 発疹, 咳\n" +
                    RED + "■重度" + RESET + " 高熱, 発疹, 呼吸困難, 意識不明, 痙攣\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 魔法薬5番(経口), 解熱剤(経口), 咳止め(経口)\n" +
                    RED + "治療(重度)" + RESET + " 魔法薬5番(点滴), 魔法薬3番(点滴), 解熱剤(注射), 酸素吸入機, 安静");

            // --- ポリオ (Polio) ---
            pages.add(BOLD + "21. ポリオ" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 微熱, 痛み\n" +
                    YELLOW + "■中程度" + RESET + " 微熱, 痛み\n" +
                    RED + "■重度" + RESET + " 麻痺, 手のしびれ, 脚のしびれ, 呼吸困難\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 魔法薬5番(経口), 解熱剤(経口)\n" +
                    RED + "治療(重度)" + RESET + " 魔法薬5番(点滴), 魔法薬1番(点滴), 酸素吸入機, 安静");

            // --- エコノミークラス症候群 (Economy Class Syndrome) ---
            pages.add(BOLD + "22. エコノミークラス症候群" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 痛み\n" +
                    YELLOW + "■中程度" + RESET + " 痛み\n" +
                    RED + "■重度" + RESET + " 呼吸困難, 動悸, 咳, めまい, 意識不明\n\n" +
                    GREEN + "治療(軽度)" + RESET + " ヘパリン(注射), ワルファリン(経口)\n" +
                    RED + "治療(重度)" + RESET + " ヘパリン(注射), ワルファリン(経口), 安静");

            // --- がん (Cancer) ---
            pages.add(BOLD + "23. がん" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " (無症状)\n" +
                    YELLOW + "■中程度" + RESET + " 痛み, 食欲不振\n" +
                    RED + "■重度" + RESET + " 貧血, 多臓器不全, 意識不明, 痛み, 食欲不振\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 抗がん剤(経口), 手術, 安静\n" +
                    RED + "治療(重度)" + RESET + " 抗がん剤(点滴), 手術, 放射線治療, 安静");

            // --- 狂犬病 (Rabies) ---
            pages.add(BOLD + "24. 狂犬病" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 微熱, 痛み\n" +
                    YELLOW + "■中程度" + RESET + " 恐水症, 興奮, 幻覚, 不眠\n" +
                    RED + "■重度" + RESET + " 恐水症, 興奮, 幻覚, 麻痺, 意識不明, 呼吸困難, 徐脈\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 狂犬病免疫グロブリン(注射) x1回\n" +
                    RED + "治療(重度)" + RESET + " 狂犬病免疫グロブリン(注射) x3回, 魔法薬3番(点滴), 安静");

            // --- 日本脳炎 (Japanese Encephalitis) ---
            pages.add(BOLD + "25. 日本脳炎" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 微熱, 痛み\n" +
                    YELLOW + "■中程度" + RESET + " 高熱, 痛み, 嘔吐, 動悸\n" +
                    RED + "■重度" + RESET + " 意識不明, 痙攣, 麻痺, 呼吸困難, 低血圧\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 魔法薬3番(経口), 解熱剤(経口), 吐き止め(経口)\n" +
                    RED + "治療(重度)" + RESET + " 解熱剤(注射), 魔法薬5番(点滴), 魔法薬4番(点滴), 酸素吸入機, 安静");

            // --- デング熱 (Dengue Fever) ---
            pages.add(BOLD + "26. デング熱" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 微熱, 痛み\n" +
                    YELLOW + "■中程度" + RESET + " 高熱, 痛み, 発疹, 吐き気, 出血, 動悸\n" +
                    RED + "■重度" + RESET + " 出血, 低血圧, 多臓器不全, 発疹\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 解熱剤(経口), 水を飲む, アセトアミノフェン(経口), 安静\n" +
                    RED + "治療(重度)" + RESET + " 解熱剤(注射), アセトアミノフェン(点滴), 魔法薬4番(点滴), 安静");

            // --- マラリア (Malaria) ---
            pages.add(BOLD + "27. マラリア" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 痛み, 微熱, 悪寒\n" +
                    YELLOW + "■中程度" + RESET + " 悪寒, 高熱, 痛み, 嘔吐, 動悸\n" +
                    RED + "■重度" + RESET + " 意識不明, 痙攣, 呼吸困難, 貧血, 腎不全, 多臓器不全, 低血圧\n\n" +
                    GREEN + "治療(軽度)" + RESET + " アルテメテル(経口), ルメファントリン(経口), 解熱剤(経口)\n" +
                    RED + "治療(重度)" + RESET + " アルテスネート(点滴), メフロキン(点滴), 解熱剤(注射), 輸血, 酸素吸入機, 安静");

            // --- サルモネラ (Salmonella) ---
            pages.add(BOLD + "28. サルモネラ" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 微熱, 吐き気, 胃腸不調\n" +
                    YELLOW + "■中程度" + RESET + " 微熱, 嘔吐, 胃腸不調, 動悸\n" +
                    RED + "■重度" + RESET + " 嘔吐, 胃腸不調, 意識不明, 多臓器不全, 低血圧\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 水を飲む, 吐き止め(経口), 胃薬(経口)\n" +
                    RED + "治療(重度)" + RESET + " シプロフロキサシン(点滴), 綺麗な水(点滴), 安静");

            // --- カンピロバクター (Campylobacter) ---
            pages.add(BOLD + "29. カンピロバクター" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 微熱, 吐き気, 胃腸不調\n" +
                    YELLOW + "■中程度" + RESET + " 痛み, 微熱, 嘔吐, 胃腸不調, 動悸\n" +
                    RED + "■重度" + RESET + " 高熱, 多臓器不全, 低血圧\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 水を飲む, 吐き止め(経口), 胃薬(経口)\n" +
                    RED + "治療(重度)" + RESET + " アジスロマイシン(点滴), 綺麗な水(点滴), 安静");

            // --- ノロウイルス (Norovirus) ---
            pages.add(BOLD + "30. ノロウイルス" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 吐き気, 胃腸不調\n" +
                    YELLOW + "■中程度" + RESET + " 嘔吐, 微熱, 痛み, 胃腸不調, 動悸\n" +
                    RED + "■重度" + RESET + " 意識不明, 腎不全, 嘔吐, 低血圧\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 水を3回飲む, 吐き止め(経口)\n" +
                    RED + "治療(重度)" + RESET + " 解熱剤(注射), 綺麗な水(点滴), 安静");

            // --- エキノコックス (Echinococcosis) ---
            pages.add(BOLD + "31. エキノコックス" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " (無症状)\n" +
                    YELLOW + "■中程度" + RESET + " 肝機能障害, 食欲不振, 痛み\n" +
                    RED + "■重度" + RESET + " 多臓器不全, 発疹, 低血圧, 動悸\n\n" +
                    GREEN + "治療(軽度)" + RESET + " アルベンダゾール(経口), アセトアミノフェン(経口)\n" +
                    RED + "治療(重度)" + RESET + " メベンダゾール(点滴), アセトアミノフェン(点滴), 手術, 安静");

            // --- オウム病 (Psittacosis) ---
            pages.add(BOLD + "32. オウム病" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 微熱, 痛み, 咳\n" +
                    YELLOW + "■中程度" + RESET + " 高熱, 痛み, 咳, 息苦しさ, 食欲不振\n" +
                    RED + "■重度" + RESET + " 呼吸困難, 意識不明, 多臓器不全\n\n" +
                    GREEN + "治療(軽度)" + RESET + " ドキシサイクリン(経口), 咳止め(経口)\n" +
                    RED + "治療(重度)" + RESET + " ドキシサイクリン(点滴), 酸素吸入機, 安静");

            // --- 心筋梗塞 (Myocardial Infarction) ---
            pages.add(BOLD + "33. 心筋梗塞" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 痛み\n" +
                    YELLOW + "■中程度" + RESET + " 痛み, 呼吸困難, 吐き気, 動悸\n" +
                    RED + "■重度" + RESET + " 意識不明, 心臓発作, 呼吸困難, 不整脈, 低血圧, 徐脈\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 鎮痛薬(経口), ニトログリセリン(経口), ヘパリン(注射), メトプロロール(注射), 手術, 酸素吸入機, 安静\n" +
                    RED + "治療(重度)" + RESET + " 鎮痛薬(注射), メトプロロール(注射), ニトログリセリン(点滴), 手術, 酸素吸入機, 安静");

            // --- SARS ---
            pages.add(BOLD + "34. SARS" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 微熱, 痛み\n" +
                    YELLOW + "■中程度" + RESET + " 高熱, 咳, 呼吸困難, 痛み, 息苦しさ, 動悸\n" +
                    RED + "■重度" + RESET + " 高熱, 咳, 呼吸困難, 意識不明, 多臓器不全, 低血圧\n\n" +
                    GREEN + "治療(全ステージ共通)" + RESET + " 解熱剤(注射), 魔法薬1番(点滴), 魔法薬3番(点滴), 魔法薬5番(点滴), 酸素吸入機, 人工肺(ECMO), 安静");

            // --- アニサキス (Anisakis) ---
            pages.add(BOLD + "35. アニサキス" + RESET + "\n\n" +
                    GREEN + "■軽度" + RESET + " 吐き気\n" +
                    YELLOW + "■中程度" + RESET + " 痛み, 嘔吐\n" +
                    RED + "■重度" + RESET + " 痛み, 嘔吐, 痙攣, 低血圧, 動悸\n\n" +
                    GREEN + "治療(軽度)" + RESET + " 鎮痛薬(経口), 吐き止め(経口), 手術, 安静\n" +
                    RED + "治療(重度)" + RESET + " 鎮痛薬(注射), 抗ヒスタミン薬(注射), 手術, 安静");

            // The screen gets the full list, the starting page and a callback. The callback writes
            // whatever page number the screen reports under NBT_PAGE on the same stack object that
            // was opened, and sends it to the server for its own copy. The next call reads that
            // value back as savedPage. The starting page is passed through as read, with no range
            // check here against the 40 pages.
            Minecraft.m_91087_()
                    .m_91152_(new MedicalBookScreen(pages, page, p -> {
                        // Runs each time the screen invokes the callback with p, and writes to the
                        // book object captured at open time, not to whatever stack is in the hand
                        // at that moment. p is stored exactly as the screen reports it, and the
                        // next m_7203_ reads it back unchanged.
                        book.m_41784_().m_128405_(NBT_PAGE, p);
                        // The packet carries only the page int p. It names no hand, slot or stack,
                        // so the receiving side has to decide for itself which stack to update.
                        MedicalModNetwork.CHANNEL.sendToServer(new BookPagePacket(p));
                    }));
        }
    }
}
