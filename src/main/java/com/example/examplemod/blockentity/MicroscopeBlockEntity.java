/*
 * Runs a multiblock microscope that, on the server, drives two timed jobs from a powered tick
 * loop. The first analyses a sample's disease list into up to two pathogen IDs plus vaccine and
 * USB-record flags. The second turns eight ingredient stacks into ten vaccines for a disease
 * recorded on the USB item. Button methods check mode, power and slot contents, then set the job
 * fields that tick advances and the complete methods finish. The eleven-slot item handler, energy
 * buffer and a read-only ContainerData view are shared with the menu and exposed as capabilities;
 * job state is saved to NBT and the same tag is sent to clients, where tick only animates the
 * sample slide.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.menu.MicroscopeMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * 光学顕微鏡BlockEntity — 3x3x3マルチブロック
 */
public class MicroscopeBlockEntity extends BlockEntity implements MenuProvider {

    // ====================================================================
    //  スロット定義 (11スロット)
    // ====================================================================
    public static final int SLOT_SAMPLE       = 0;  // 検体
    /**
     * Slots 2 to 9 must stay consecutive: completeCrafting consumes ingredients with one loop from
     * SLOT_GOLDEN_APPLE to SLOT_GOLDEN_CARROT, and hasMaterials tests the same eight slots.
     */
    public static final int SLOT_USB          = 1;  // USBフラッシュメモリ
    public static final int SLOT_GOLDEN_APPLE = 2;
    public static final int SLOT_EGG          = 3;  // エッグ
    public static final int SLOT_SUGAR        = 4;
    public static final int SLOT_BLAZE_POWDER = 5;
    public static final int SLOT_NETHER_WART  = 6;
    public static final int SLOT_GLOWSTONE_BLOCK = 7;
    public static final int SLOT_REDSTONE_BLOCK  = 8;
    public static final int SLOT_GOLDEN_CARROT = 9;
    /**
     * isItemValid refuses every stack for this slot, so within this class the result arrives only
     * through setStackInSlot in completeCrafting.
     */
    public static final int SLOT_OUTPUT       = 10;
    /**
     * Sizes the item handler and bounds the loop in dropContents.
     */
    public static final int SLOT_COUNT        = 11;

    // ====================================================================
    //  定数
    // ====================================================================
    public static final int CRAFT_DURATION   = 36000;  // 30分=36000tick (300FE/t → 10,800,000 FE)
    /**
     * Used both as the minimum and the amount taken from each of the eight ingredient stacks and
     * as the output count: ten of each ingredient yield ten vaccines.
     */
    public static final int CRAFT_AMOUNT     = 10;
    /**
     * Progress rises by one per powered server tick; an unpowered tick resets a running analysis
     * to zero instead of pausing it.
     */
    public static final int ANALYSIS_DURATION = 36000; // 30分=36000tick (300FE/t → 10,800,000 FE)

    // ContainerData インデックス
    public static final int DATA_MODE              = 0; // 0=Analysis, 1=Craft
    public static final int DATA_ANALYSIS_PROGRESS = 1; // 0 ~ ANALYSIS_DURATION
    public static final int DATA_ANALYSIS_STATE    = 2; // 0=待機, 1=解析中, 2=完了
    public static final int DATA_PATHOGEN_ID_1     = 3; // 検出病原体1(-1=なし)
    public static final int DATA_PATHOGEN_ID_2     = 4; // 検出病原体2(-1=なし)
    public static final int DATA_HAS_VACCINE       = 5; // 1=ワクチンあり, -1=なし, 0=未解析
    public static final int DATA_USB_HAS_RECORD    = 6; // 1=記録済, -1=未記録, 0=非対象/検体なし
    public static final int DATA_CRAFT_PROGRESS    = 7; // 0 ~ CRAFT_DURATION
    /**
     * Sent as 1 or 0 because ContainerData carries only ints.
     */
    public static final int DATA_IS_CRAFTING       = 8;
    public static final int DATA_SELECTED_VACCINE_IDX = 9;  // Craftモード選択ワクチンインデックス
    public static final int DATA_HAS_MATERIALS     = 10;     // 1=材料+スロットあり, 0=なし
    /**
     * Read live from energyStorage rather than from a stored field.
     */
    public static final int DATA_HAS_POWER         = 11; // 1=通電中, 0=非通電/エネルギーなし
    /**
     * Must match the number of indices above; containerData reports it as its size and returns 0
     * for any other index.
     */
    public static final int DATA_SIZE              = 12;

    // ====================================================================
    //  フィールド
    // ====================================================================
    private int mode = 0;
    /**
     * 0 is Analysis and 1 is Craft; toggleMode refuses to switch while either job is running.
     */
    private int analysisProgress   = 0;
    private int analysisState      = 0;  // 0=待機, 1=解析中, 2=完了
    /**
     * Indices into PathogenRegistry, -1 meaning none; completeAnalysis fills them from the first
     * two diseases that have an ID.
     */
    private int pathogenId1        = -1;
    private int pathogenId2        = -1;
    private int hasVaccine         = 0;
    private int usbHasRecord       = 0;  // 0=非対象, 1=記録済, -1=未記録
    private int craftProgress      = 0;
    /**
     * The key and egg flag are captured when crafting starts, so changing the egg slot or USB
     * during the job does not change what completeCrafting produces.
     */
    private boolean isCrafting     = false;
    private String craftingVaccineKey = "";
    private boolean craftingDragonEgg = false;
    /**
     * Indexes getUnlockedRecipesList of the USB in the slot, not VaccineRegistry, which is why any
     * USB slot change resets it to -1.
     */
    private int selectedVaccineIdx = -1;
    /**
     * Recomputed by updateHasMaterials rather than saved; tick refreshes it every 20 game ticks in
     * Craft mode while a vaccine is selected.
     */
    private int hasMaterialsFlag   = 0;  // 1=材料+スロットあり

    // プレートスライド アニメーション
    private static final int SLIDE_DURATION = 36;
    /**
     * Decided on the server from sample presence and synced through the update tag; the client
     * steps slideTick toward it.
     */
    private boolean slideExtended = false;
    private int slideTick     = 0;
    /**
     * Holds slideTick from the previous client tick so getSlideProgress can interpolate between
     * the two.
     */
    private int slidePrevTick = 0;

    // ====================================================================
    //  発症病原体 ID登録
    //  この順番・IDは永続的。
    // ====================================================================
    public static class PathogenRegistry {
        // [diseaseKey, textureName]
        private static final List<String[]> ENTRIES = new ArrayList<>();

        // 風邪のテクスチャ名
        public static final String COLD_RHINO  = "cold_rhino";  // ライノ
        public static final String COLD_ADENO  = "cold_adeno";  // アデノ

        static {
            // IDs are list positions in this order, from tetanus as 0 to norovirus as 24;
            // inserting or reordering entries shifts every later ID and changes what saved
            // PathogenId1 and PathogenId2 values mean.
            reg("tetanus",              "tetanus");
            reg("influenza",            "influenza");
            reg("covid",                "covid");
            reg("measles",              "measles");
            reg("mumps",                "mumps");
            reg("polio",                "polio");
            reg("japanese_encephalitis","japanese_encephalitis");
            reg("yellow_fever",         "yellow_fever");
            reg("rabies",               "rabies");
            reg("cholera",              "cholera");
            reg("dengue_fever",         "dengue_fever");
            reg("ebola",                "ebola");
            reg("malaria",              "malaria");
            reg("zombie",               "zombie");
            reg("sars",                 "sars");
            reg("psittacosis",          "psittacosis");
            reg("campylobacter",        "campylobacter");
            reg("salmonella",           "salmonella");
            reg("mycoplasma_pneumonia", "mycoplasma_pneumonia");
            reg("plague",               "plague");
            reg("smallpox",             "smallpox");
            reg("tuberculosis",         "tuberculosis");
            // Here the disease key and texture name differ: key "cold" resolves to texture
            // "cold_rhino".
            reg("cold",               "cold_rhino");     // ライノ
            reg("cellulitis",         "cellulitis");     // 蜂窩織炎
            reg("norovirus",          "norovirus");      // ノロウイルス
        }

        /**
         * Appends without a duplicate check; a repeated key would get a second index that
         * getPathogenId never returns, because its scan stops at the first match.
         */
        private static void reg(String diseaseKey, String textureName) {
            ENTRIES.add(new String[]{diseaseKey, textureName});
        }

        /**
         * Linear scan returning the first matching index, or -1 for an unknown key, which
         * completeAnalysis treats as no pathogen.
         */
        public static int getPathogenId(String diseaseKey) {
            for (int i = 0; i < ENTRIES.size(); i++) {
                if (ENTRIES.get(i)[0].equals(diseaseKey)) return i;
            }
            return -1;
        }

        /**
         * Any out-of-range ID, including the stored -1, yields an empty string instead of
         * throwing.
         */
        public static String getTextureName(int pathogenId) {
            if (pathogenId < 0 || pathogenId >= ENTRIES.size()) return "";
            return ENTRIES.get(pathogenId)[1];
        }

        public static String getDiseaseKey(int pathogenId) {
            if (pathogenId < 0 || pathogenId >= ENTRIES.size()) return "";
            return ENTRIES.get(pathogenId)[0];
        }
    }

    // ====================================================================
    //  ワクチン ID登録
    // ====================================================================
    public static class VaccineRegistry {
        /**
         * Vaccine IDs are insertion indices here; getAllDiseaseKeys hands out this same list, so a
         * caller that modifies it changes the IDs.
         */
        private static final List<String> DISEASE_KEYS = new ArrayList<>();

        /**
         * Repeated registration is ignored, so a key keeps its first ID.
         */
        public static void registerDisease(String diseaseKey) {
            if (!DISEASE_KEYS.contains(diseaseKey)) DISEASE_KEYS.add(diseaseKey);
        }

        /**
         * indexOf gives -1 for an unregistered key; completeAnalysis, recordToUSBAction and
         * updateUSBHasRecordFlag use a negative ID to mean no vaccine exists.
         */
        public static int getDiseaseId(String diseaseKey) {
            return DISEASE_KEYS.indexOf(diseaseKey);
        }

        public static String getDiseaseKey(int id) {
            if (id < 0 || id >= DISEASE_KEYS.size()) return "";
            return DISEASE_KEYS.get(id);
        }

        public static List<String> getAllDiseaseKeys() {
            return DISEASE_KEYS;
        }

        /**
         * 病気キー → ワクチンアイテムを生成
         * @param diseaseKey ワクチンに対応する病気キー
         * @param dragonEgg  エッグがドラゴンエッグか
         */
        public static ItemStack createVaccineItem(String diseaseKey, boolean dragonEgg) {
            // A key with no item mapping gives null, and then ItemStack.f_41583_ is returned
            // instead of a new stack.
            Item item = getVaccineItem(diseaseKey, dragonEgg);
            if (item == null) return ItemStack.f_41583_;
            return new ItemStack(item);
        }

        /** 登録済みワクチン数 */
        public static int getDiseaseCount() {
            return DISEASE_KEYS.size();
        }

        /**
         * Fourteen disease keys map to an item pair, and the flag picks the dragon variant; any
         * other key, such as "zombie" or "cold", falls to null.
         */
        private static Item getVaccineItem(String diseaseKey, boolean dragonEgg) {
            return switch (diseaseKey) {
                case "tetanus"               -> dragonEgg ? ExampleMod.VACCINE_TETANUS_DRAGON.get()               : ExampleMod.VACCINE_TETANUS.get();
                case "influenza"             -> dragonEgg ? ExampleMod.VACCINE_INFLUENZA_DRAGON.get()             : ExampleMod.VACCINE_INFLUENZA.get();
                case "covid"                 -> dragonEgg ? ExampleMod.VACCINE_COVID_DRAGON.get()                 : ExampleMod.VACCINE_COVID.get();
                case "measles"               -> dragonEgg ? ExampleMod.VACCINE_MEASLES_DRAGON.get()               : ExampleMod.VACCINE_MEASLES.get();
                case "mumps"                 -> dragonEgg ? ExampleMod.VACCINE_MUMPS_DRAGON.get()                 : ExampleMod.VACCINE_MUMPS.get();
                case "polio"                 -> dragonEgg ? ExampleMod.VACCINE_POLIO_DRAGON.get()                 : ExampleMod.VACCINE_POLIO.get();
                case "japanese_encephalitis" -> dragonEgg ? ExampleMod.VACCINE_JAPANESE_ENCEPHALITIS_DRAGON.get() : ExampleMod.VACCINE_JAPANESE_ENCEPHALITIS.get();
                case "yellow_fever"          -> dragonEgg ? ExampleMod.VACCINE_YELLOW_FEVER_DRAGON.get()          : ExampleMod.VACCINE_YELLOW_FEVER.get();
                case "rabies"                -> dragonEgg ? ExampleMod.VACCINE_RABIES_DRAGON.get()                : ExampleMod.VACCINE_RABIES.get();
                case "cholera"               -> dragonEgg ? ExampleMod.VACCINE_CHOLERA_DRAGON.get()               : ExampleMod.VACCINE_CHOLERA.get();
                case "dengue_fever"          -> dragonEgg ? ExampleMod.VACCINE_DENGUE_FEVER_DRAGON.get()          : ExampleMod.VACCINE_DENGUE_FEVER.get();
                case "ebola"                 -> dragonEgg ? ExampleMod.VACCINE_EBOLA_DRAGON.get()                 : ExampleMod.VACCINE_EBOLA.get();
                case "malaria"               -> dragonEgg ? ExampleMod.VACCINE_MALARIA_DRAGON.get()               : ExampleMod.VACCINE_MALARIA.get();
                case "smallpox"              -> dragonEgg ? ExampleMod.VACCINE_SMALLPOX_DRAGON.get()              : ExampleMod.VACCINE_SMALLPOX.get();
                default                      -> null;
            };
        }
    }

    // ====================================================================
    //  スロット変化リスナー
    // ====================================================================
    private final ItemStackHandler inventory = new ItemStackHandler(SLOT_COUNT) {
        @Override
        protected void onContentsChanged(int slot) {
            // Marks the block entity dirty on every slot change so the inventory is saved; the
            // sample slot also resets analysis state, and the USB slot the vaccine choice, which
            // indexes that USB's list.
            MicroscopeBlockEntity.this.m_6596_();
            if (slot == SLOT_SAMPLE) onSampleChanged();
            if (slot == SLOT_USB) selectedVaccineIdx = -1;
        }

        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            // Each ingredient slot accepts only its own item, so inserts through the handler or
            // the exposed capability cannot put anything else there.
            return switch (slot) {
                case SLOT_SAMPLE        -> stack.m_150930_(ExampleMod.SAMPLE.get());
                case SLOT_USB           -> stack.m_150930_(ExampleMod.USB_FLASH_MEMORY.get());
                case SLOT_GOLDEN_APPLE  -> stack.m_150930_(Items.f_42436_);
                // Accepts either of two items; the second, f_42104_, is the one
                // startVaccineCrafting and startCrafting test to set the dragon-egg flag.
                case SLOT_EGG           -> stack.m_150930_(Items.f_42521_) || stack.m_150930_(Items.f_42104_);
                case SLOT_SUGAR         -> stack.m_150930_(Items.f_42501_);
                case SLOT_BLAZE_POWDER  -> stack.m_150930_(Items.f_42593_);
                case SLOT_NETHER_WART   -> stack.m_150930_(Items.f_42588_);
                case SLOT_GLOWSTONE_BLOCK -> stack.m_150930_(Items.f_42054_);
                case SLOT_REDSTONE_BLOCK  -> stack.m_150930_(Items.f_42153_);
                case SLOT_GOLDEN_CARROT -> stack.m_150930_(Items.f_42677_);
                case SLOT_OUTPUT        -> false;
                default                 -> false;
            };
        }
    };

    /**
     * Wraps the same handler instance the menu uses; invalidateCaps invalidates it when the block
     * entity's capabilities are dropped.
     */
    private final LazyOptional<IItemHandler> inventoryCap = LazyOptional.of(() -> inventory);

    // ====================================================================
    //  エネルギー
    //  300 FE/tick × 36,000 tick = 10,800,000 FE で解析1回・クラフト1回
    // ====================================================================
    public static final int FE_PER_TICK = 300;
    /**
     * Sized by FE_PER_TICK; tick calls tickPower once per server tick before any isPowered check.
     */
    private final ConsumerEnergyStorage energyStorage = new ConsumerEnergyStorage(FE_PER_TICK);
    private final LazyOptional<IEnergyStorage> energyCap = LazyOptional.of(() -> energyStorage);

    // ====================================================================
    //  ContainerData
    // ====================================================================
    private final ContainerData containerData = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            // Maps each DATA_ index to a live field, so the menu reads current values without
            // copies being kept in step.
            return switch (index) {
                case DATA_MODE              -> mode;
                case DATA_ANALYSIS_PROGRESS -> analysisProgress;
                case DATA_ANALYSIS_STATE    -> analysisState;
                case DATA_PATHOGEN_ID_1     -> pathogenId1;
                case DATA_PATHOGEN_ID_2     -> pathogenId2;
                case DATA_HAS_VACCINE       -> hasVaccine;
                case DATA_USB_HAS_RECORD    -> usbHasRecord;
                case DATA_CRAFT_PROGRESS    -> craftProgress;
                case DATA_IS_CRAFTING       -> isCrafting ? 1 : 0;
                case DATA_SELECTED_VACCINE_IDX -> selectedVaccineIdx;
                case DATA_HAS_MATERIALS     -> hasMaterialsFlag;
                case DATA_HAS_POWER         -> energyStorage.isPowered() ? 1 : 0;
                default -> 0;
            };
        }
        @Override public void m_8050_(int index, int value) { /* 値の書き込みは無視 */ }
        @Override public int m_6499_() { return DATA_SIZE; }
    };

    // ====================================================================
    //  コンストラクタ
    // ====================================================================
    public MicroscopeBlockEntity(BlockPos pos, BlockState state) {
        // Binds to the registered MICROSCOPE_BE type.
        super(ModBlockEntities.MICROSCOPE_BE.get(), pos, state);
    }

    // ====================================================================
    //  Tick
    // ====================================================================
    public static void tick(Level level, BlockPos pos, BlockState state, MicroscopeBlockEntity be) {
        // ── クライアント: スライドアニメーション補間 ──
        if (level.f_46443_) {
            // Client side: remember the previous value, then step one toward 36 when extended or 0
            // when not; a full slide takes 36 ticks, or 1.8 seconds at 20 ticks per second.
            be.slidePrevTick = be.slideTick;
            if (be.slideExtended && be.slideTick < SLIDE_DURATION) {
                be.slideTick++;
            } else if (!be.slideExtended && be.slideTick > 0) {
                be.slideTick--;
            }
            // The client never runs job logic; everything below is server only.
            return;
        }

        // 1. エネルギーをリフレッシュ
        be.energyStorage.tickPower();

        // 2. 電源OFF → 処理を全停止
        if (!be.energyStorage.isPowered()) {
            // A running analysis (state 1) is cancelled back to idle with zero progress, so an
            // interrupted 36000-tick job restarts from the beginning; a completed analysis (state
            // 2) is kept.
            if (be.analysisState == 1) {
                be.analysisState    = 0;
                be.analysisProgress = 0;
                be.m_6596_();
            }
            // Crafting is cancelled the same way; no ingredients have been taken yet, since they
            // are consumed only in completeCrafting.
            if (be.isCrafting) {
                be.isCrafting    = false;
                be.craftProgress = 0;
                be.m_6596_();
            }
            // Returning here also skips the slide update, so the slide does not follow the sample
            // while unpowered.
            return;
        }

        // 3. スライドアニメーション更新
        boolean hasSample = !be.inventory.getStackInSlot(SLOT_SAMPLE).m_41619_();
        // When sample presence differs from slideExtended, the new value is stored, marked for
        // saving and pushed to clients by notifying the level with the same old and new state.
        if (hasSample != be.slideExtended) {
            be.slideExtended = hasSample;
            be.m_6596_();
            level.m_7260_(pos, state, state, 3);
        }

        // 4. 解析進行
        if (be.analysisState == 1) {
            // Completion at 36000 sets state 2, so the next tick stops advancing. Because 36000 %
            // 200 == 0 the finishing tick is also marked; otherwise progress is marked every 200
            // ticks, so a reload can fall back up to 199 ticks.
            be.analysisProgress++;
            if (be.analysisProgress >= ANALYSIS_DURATION) be.completeAnalysis();
            if (be.analysisProgress % 200 == 0) be.m_6596_();
        }

        // 5. クラフト進行
        if (be.isCrafting) {
            // completeCrafting resets craftProgress to 0, and 0 % 100 == 0, so the finishing tick
            // is marked too; otherwise every 100 ticks.
            be.craftProgress++;
            if (be.craftProgress >= CRAFT_DURATION) be.completeCrafting();
            if (be.craftProgress % 100 == 0) be.m_6596_();
        }

        // 6. Craftモード: 材料有無を毎秒更新
        if (be.mode == 1 && be.selectedVaccineIdx >= 0 && level.m_46467_() % 20 == 0) {
            // Game time divisible by 20 gives once a second, keeping the material flag current as
            // the player moves items without pressing any button.
            be.updateHasMaterials();
        }
    }

    // ====================================================================
    //  ボタンアクション
    // ====================================================================

    /** モード切替 */
    public void toggleMode() {
        // Switching is blocked while crafting or while state is 1, so a job can never run in the
        // other mode.
        if (isCrafting || analysisState == 1) return;
        mode = (mode == 0) ? 1 : 0;
        m_6596_();
    }

    /** 解析開始（Analysisモード · 通電中のみ） */
    public void startAnalysis(ServerPlayer sp) {
        // Checks run in order: mode, already running, power, sample present, readable disease
        // list; only the last three send a red chat message.
        if (mode != 0) return;
        if (analysisState == 1) return;
        if (!energyStorage.isPowered()) { notifyPlayer(sp, "message.medicalmod.microscope.no_power"); return; }

        ItemStack sample = inventory.getStackInSlot(SLOT_SAMPLE);
        if (sample.m_41619_()) { notifyPlayer(sp, "message.medicalmod.microscope.no_sample"); return; }
        ListTag diseases = getSampleDiseases(sample);
        if (diseases == null) { notifyPlayer(sp, "message.medicalmod.microscope.invalid_sample"); return; }

        m_6596_();

        // クリエイティブはインスタント完了
        if (sp.m_7500_()) {
            // Creative finishes at once; progress is set to full first so the menu shows a
            // completed bar.
            analysisProgress = ANALYSIS_DURATION;
            completeAnalysis();
        } else {
            // Survival starts from zero and tick does the rest.
            analysisState    = 1;
            analysisProgress = 0;
            m_6596_();
        }
    }

    /**
     * A null player is skipped silently.
     */
    private static void notifyPlayer(@Nullable ServerPlayer sp, String key) {
        if (sp != null) sp.m_213846_(Component.m_237115_(key).m_130940_(ChatFormatting.RED));
    }

    /** 発症病気リストを返す（null = 無効な検体）。新旧NBTキー両対応 */
    @Nullable
    public static ListTag getSampleDiseases(ItemStack sample) {
        // Returns the list under "Diseases" when present; otherwise migrates "AllDiseases" and
        // returns it; null only when the stack is empty, has no tag or has neither key.
        if (sample.m_41619_() || !sample.m_41782_()) return null;
        var tag = sample.m_41783_();
        if (tag.m_128425_("Diseases", 9)) {
            return tag.m_128437_("Diseases", 8);
        }
        // 旧NBTキーからのマイグレーション
        if (tag.m_128425_("AllDiseases", 9)) {
            ListTag old = tag.m_128437_("AllDiseases", 8);
            // A copy is written under the new key so later reads take the first branch; the old
            // key stays on the tag.
            tag.m_128365_("Diseases", old.m_6426_());
            return old;
        }
        return null;
    }

    /**
     * 「記録」ボタン → USBにワクチン対象病気を記録する。
     * - analysisState=2 必須（解析完了済みのみ）
     * - 検体の全病気のうち、VaccineRegistryに登録済み（ID>=0）の病気だけ記録する
     * - 既記録の病気は重複しない
     */
    public void recordToUSBAction() {
        // Needs a completed analysis; any sample slot change resets the state to 0, so diseases
        // cannot be recorded from a sample that was not analysed.
        if (analysisState != 2) return;
        ItemStack sample = inventory.getStackInSlot(SLOT_SAMPLE);
        ListTag diseases = getSampleDiseases(sample);
        if (diseases == null) return;

        // Example: with sample diseases [covid, zombie], only covid registered in VaccineRegistry
        // and an empty USB, only covid is appended.
        for (int i = 0; i < diseases.size(); i++) {
            String disease = diseases.m_128778_(i);
            // ワクチン未実装の病気はスキップ
            if (VaccineRegistry.getDiseaseId(disease) < 0) continue;
            if (isUSBAlreadyRecorded(disease)) continue;
            registerToUSB(disease);
        }

        // USBのレコード有無を更新して同期
        updateUSBHasRecordFlag();
        // The flag is recomputed after recording so the menu can switch from unrecorded (-1) to
        // recorded (1).
        m_6596_();
    }

    /** Craftモード: 選択ワクチン変更 */
    public void selectVaccine(int idx) {
        // Only Craft mode; idx is not range-checked here, but an out-of-range value resolves to an
        // empty key, giving flag 0 and a refused craft.
        if (mode != 1) return;
        selectedVaccineIdx = idx;
        updateHasMaterials();
        m_6596_();
    }

    /** Craftモード: ワクチン生産開始 */
    public void startVaccineCrafting(ServerPlayer sp) {
        if (mode != 1) return;
        if (isCrafting) return;
        if (selectedVaccineIdx < 0) return;
        if (!energyStorage.isPowered()) return;

        // The key is resolved from the USB's list at this moment, so the selection must still
        // point at a recorded disease.
        String vaccineKey = getVaccineKeyFromSelectedIndex();
        if (vaccineKey.isEmpty()) return;
        if (!getUnlockedRecipes().contains(vaccineKey)) return;
        if (!hasMaterials(CRAFT_AMOUNT)) return;
        // The output slot must be empty because completeCrafting replaces its stack outright.
        if (!inventory.getStackInSlot(SLOT_OUTPUT).m_41619_()) return;

        // Egg type is read at start and stored with the job.
        boolean dragonEgg = inventory.getStackInSlot(SLOT_EGG).m_150930_(Items.f_42104_);
        // Creative completes immediately, consuming ingredients like a normal run.
        if (sp.m_7500_()) {
            craftingVaccineKey = vaccineKey;
            craftingDragonEgg  = dragonEgg;
            craftProgress      = CRAFT_DURATION;
            completeCrafting();
        } else {
            isCrafting         = true;
            craftProgress      = 0;
            craftingVaccineKey = vaccineKey;
            craftingDragonEgg  = dragonEgg;
            m_6596_();
        }
    }

    // ====================================================================
    //  内部ロジック
    // ====================================================================

    private void onSampleChanged() {
        // Called on every change to the sample slot, whether insert, removal or swap, so any
        // running or finished analysis returns to idle with results cleared.
        ItemStack sample = inventory.getStackInSlot(SLOT_SAMPLE);
        if (sample.m_41619_()) {
            analysisProgress = 0;
            analysisState    = 0;
            pathogenId1      = -1;
            pathogenId2      = -1;
            hasVaccine       = 0;
            usbHasRecord     = 0;
        } else {
            analysisProgress = 0;
            analysisState    = 0;
            pathogenId1      = -1;
            pathogenId2      = -1;
            hasVaccine       = 0;
            usbHasRecord     = 0;
        }
    }

    /** 解析完了 → 検体の発症病原体IDを格納 */
    private void completeAnalysis() {
        // State becomes 2 before the sample is checked; if the list is unreadable, the pathogen
        // fields keep their cleared values and hasVaccine stays 0.
        analysisState = 2;
        ItemStack sample = inventory.getStackInSlot(SLOT_SAMPLE);
        ListTag diseases = getSampleDiseases(sample);
        if (diseases == null) return;

        // Example: diseases [zombie, cold, tetanus] give pathogenId1 13 and pathogenId2 22;
        // tetanus is not shown, but it still counts toward hasVaccine if registered.
        int pathogenCount = 0;
        boolean anyVaccine = false;
        // Only the first two diseases that have a pathogen ID are shown; every disease is checked
        // for vaccine eligibility.
        for (int i = 0; i < diseases.size(); i++) {
            String disease = diseases.m_128778_(i);
            int pid = PathogenRegistry.getPathogenId(disease);
            if (pid >= 0 && pathogenCount < 2) {
                if (pathogenCount == 0) pathogenId1 = pid; else pathogenId2 = pid;
                pathogenCount++;
            }
            if (VaccineRegistry.getDiseaseId(disease) >= 0) anyVaccine = true;
        }
        hasVaccine = anyVaccine ? 1 : -1;
        updateUSBHasRecordFlag();
        m_6596_();
    }

    /**
     * USBのレコードフラグを更新する。
     * - 対象となるワクチン実装済み病気が1件でもある場合のみ表示対象。
     * - 全対象病気がUSBに記録済みなら 1(記録済)、未記録があれば -1(未記録)。
     * - 対象病気が1件もなければ 0(非表示)。
     */
    private void updateUSBHasRecordFlag() {
        // Results: 0 when no sample disease has a vaccine ID, 1 when every such disease is on the
        // USB, -1 when at least one is missing.
        ItemStack sample = inventory.getStackInSlot(SLOT_SAMPLE);
        if (sample.m_41619_() || !sample.m_41782_()) { usbHasRecord = 0; return; }

        ListTag diseases = getSampleDiseases(sample);
        if (diseases == null) { usbHasRecord = 0; return; }

        boolean allRecorded = true;
        boolean anyVaccineEligible = false;
        Set<String> usbRecipes = getUnlockedRecipes();
        // Stops at the first eligible disease missing from the USB; anyVaccineEligible is already
        // true by then, so the result is -1.
        for (int i = 0; i < diseases.size(); i++) {
            String disease = diseases.m_128778_(i);
            if (VaccineRegistry.getDiseaseId(disease) < 0) continue; // ワクチン未実装はスキップ
            anyVaccineEligible = true;
            if (!usbRecipes.contains(disease)) {
                allRecorded = false;
                break;
            }
        }

        if (!anyVaccineEligible) {
            usbHasRecord = 0; // ワクチン対象病気なし → 非表示
        } else {
            usbHasRecord = allRecorded ? 1 : -1;
        }
    }

    /**
     * Unlike registerToUSB, this does not check the item type; recordToUSBAction uses it to skip
     * diseases already on the USB.
     */
    private boolean isUSBAlreadyRecorded(String diseaseKey) {
        ItemStack usb = inventory.getStackInSlot(SLOT_USB);
        if (usb.m_41619_() || !usb.m_41782_()) return false;
        ListTag list = usb.m_41783_().m_128437_("UnlockedRecipes", 8);
        for (int i = 0; i < list.size(); i++) {
            if (list.m_128778_(i).equals(diseaseKey)) return true;
        }
        return false;
    }

    /**
     * Requires the USB item in its slot; reads the list, returns if the key exists, otherwise
     * appends it, writes the list back under the same key and sets the tag on the stack so it
     * travels with the item.
     */
    private void registerToUSB(String diseaseKey) {
        ItemStack usb = inventory.getStackInSlot(SLOT_USB);
        if (usb.m_41619_() || !usb.m_150930_(ExampleMod.USB_FLASH_MEMORY.get())) return;
        CompoundTag tag = usb.m_41784_();
        ListTag list = tag.m_128437_("UnlockedRecipes", 8);
        for (int i = 0; i < list.size(); i++) {
            if (list.m_128778_(i).equals(diseaseKey)) return; // 既記録
        }
        list.add(StringTag.m_129297_(diseaseKey));
        tag.m_128365_("UnlockedRecipes", list);
        usb.m_41751_(tag);
        m_6596_();
    }

    /** USBに記録済みの病気セットを返す */
    public Set<String> getUnlockedRecipes() {
        // A set for membership tests; the recorded order is lost.
        ItemStack usb = inventory.getStackInSlot(SLOT_USB);
        Set<String> set = new java.util.HashSet<>();
        if (usb.m_41619_() || !usb.m_41782_()) return set;
        ListTag list = usb.m_41783_().m_128437_("UnlockedRecipes", 8);
        for (int i = 0; i < list.size(); i++) set.add(list.m_128778_(i));
        return set;
    }

    /** USBに記録済みの病気リストを返す（インデックス順） */
    public List<String> getUnlockedRecipesList() {
        // Preserves recorded order, the order selectedVaccineIdx refers to.
        ItemStack usb = inventory.getStackInSlot(SLOT_USB);
        List<String> list = new ArrayList<>();
        if (usb.m_41619_() || !usb.m_41782_()) return list;
        ListTag nbtList = usb.m_41783_().m_128437_("UnlockedRecipes", 8);
        for (int i = 0; i < nbtList.size(); i++) list.add(nbtList.m_128778_(i));
        return list;
    }

    /** 選択インデックスから病気キーを取得 */
    private String getVaccineKeyFromSelectedIndex() {
        // Returns an empty string for -1 or any index past the end.
        List<String> recipes = getUnlockedRecipesList();
        if (selectedVaccineIdx >= 0 && selectedVaccineIdx < recipes.size()) {
            return recipes.get(selectedVaccineIdx);
        }
        return "";
    }

    /**
     * クラフト開始
     */
    public boolean startCrafting(String vaccineKey) {
        // Same checks as startVaccineCrafting except mode, power and selection, and reports with
        // its return value whether crafting began.
        if (isCrafting) return false;
        if (!getUnlockedRecipes().contains(vaccineKey)) return false;
        boolean useDragonEgg = inventory.getStackInSlot(SLOT_EGG).m_150930_(Items.f_42104_);
        if (!hasMaterials(CRAFT_AMOUNT)) return false;
        if (!inventory.getStackInSlot(SLOT_OUTPUT).m_41619_()) return false;

        isCrafting         = true;
        craftProgress      = 0;
        craftingVaccineKey = vaccineKey;
        craftingDragonEgg  = useDragonEgg;
        m_6596_();
        return true;
    }

    /**
     * Every one of the eight slots needs at least count items; with count 10, a single slot
     * holding nine gives false.
     */
    private boolean hasMaterials(int count) {
        return inventory.getStackInSlot(SLOT_GOLDEN_APPLE).m_41613_()    >= count
            && inventory.getStackInSlot(SLOT_EGG).m_41613_()              >= count
            && inventory.getStackInSlot(SLOT_SUGAR).m_41613_()            >= count
            && inventory.getStackInSlot(SLOT_BLAZE_POWDER).m_41613_()     >= count
            && inventory.getStackInSlot(SLOT_NETHER_WART).m_41613_()      >= count
            && inventory.getStackInSlot(SLOT_GLOWSTONE_BLOCK).m_41613_()  >= count
            && inventory.getStackInSlot(SLOT_REDSTONE_BLOCK).m_41613_()   >= count
            && inventory.getStackInSlot(SLOT_GOLDEN_CARROT).m_41613_()    >= count;
    }

    /** 選択ワクチンのクラフト材料が揃っているか更新 */
    private void updateHasMaterials() {
        // Flag 0 outside Craft mode, with no selection, or when the selection no longer resolves
        // to a key.
        if (mode != 1 || selectedVaccineIdx < 0) { hasMaterialsFlag = 0; return; }
        String vaccineKey = getVaccineKeyFromSelectedIndex();
        if (vaccineKey.isEmpty()) { hasMaterialsFlag = 0; return; }
        boolean outputEmpty = inventory.getStackInSlot(SLOT_OUTPUT).m_41619_();
        // Flag 1 needs both the full ingredient set and an empty output slot, the same conditions
        // startVaccineCrafting enforces.
        hasMaterialsFlag = (hasMaterials(CRAFT_AMOUNT) && outputEmpty) ? 1 : 0;
    }

    private void completeCrafting() {
        // Craftタブの材料のみ消費（SLOT_GOLDEN_APPLE〜SLOT_GOLDEN_CARROT: スロット2~9）
        for (int i = SLOT_GOLDEN_APPLE; i <= SLOT_GOLDEN_CARROT; i++) {
            // Each slot from 2 to 9 loses CRAFT_AMOUNT items.
            inventory.getStackInSlot(i).m_41774_(CRAFT_AMOUNT);
        }
        // Built from the key and egg flag captured at start, then sized to CRAFT_AMOUNT.
        ItemStack result = VaccineRegistry.createVaccineItem(craftingVaccineKey, craftingDragonEgg);
        result.m_41764_(CRAFT_AMOUNT);
        inventory.setStackInSlot(SLOT_OUTPUT, result);
        // Job fields are cleared so tick stops and a new craft can start.
        isCrafting         = false;
        craftProgress      = 0;
        craftingVaccineKey = "";
        craftingDragonEgg  = false;
        m_6596_();
    }

    // ====================================================================
    //  インベントリドロップ
    // ====================================================================
    public void dropContents() {
        // Without a level there is nowhere to spawn items.
        if (f_58857_ == null) return;
        // Each non-empty slot, including sample, USB and output, is dropped at the block position.
        for (int i = 0; i < SLOT_COUNT; i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (!stack.m_41619_()) {
                Containers.m_18992_(
                    f_58857_,
                    f_58858_.m_123341_(), f_58858_.m_123342_(), f_58858_.m_123343_(),
                    stack
                );
            }
        }
    }

    // ====================================================================
    //  MenuProvider
    // ====================================================================
    @Override
    public Component m_5446_() {
        // Translation key used as the menu title.
        return Component.m_237115_("block.medicalmod.microscope");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInv, Player player) {
        // Passes the live inventory and containerData, so menu slots and synced values act
        // directly on this block entity.
        return new MicroscopeMenu(id, playerInv, inventory, containerData, f_58858_);
    }

    // ====================================================================
    //  Capability
    // ====================================================================
    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // The side is ignored, so energy and items are offered on every face.
        if (cap == ForgeCapabilities.ENERGY)       return energyCap.cast();
        if (cap == ForgeCapabilities.ITEM_HANDLER) return inventoryCap.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        // Both LazyOptionals are invalidated so holders elsewhere stop using this block entity's
        // storage.
        super.invalidateCaps();
        inventoryCap.invalidate();
        energyCap.invalidate();
    }

    // ====================================================================
    //  NBT
    // ====================================================================
    @Override
    protected void m_183515_(CompoundTag tag) {
        // Keys here must match those read in m_142466_; m_5995_ reuses this method, so the same
        // data also reaches clients.
        super.m_183515_(tag);
        tag.m_128365_("Inventory",     inventory.serializeNBT());
        tag.m_128405_("Mode",          mode);
        tag.m_128405_("AnalysisProgress", analysisProgress);
        tag.m_128405_("AnalysisState",    analysisState);
        tag.m_128405_("PathogenId1",   pathogenId1);
        tag.m_128405_("PathogenId2",   pathogenId2);
        tag.m_128405_("HasVaccine",    hasVaccine);
        tag.m_128405_("UsbHasRecord",     usbHasRecord);
        tag.m_128405_("CraftProgress",    craftProgress);
        tag.m_128379_("IsCrafting",       isCrafting);
        tag.m_128359_("CraftingVaccineKey", craftingVaccineKey);
        tag.m_128379_("CraftingDragonEgg",  craftingDragonEgg);
        tag.m_128405_("SelectedVaccineIdx", selectedVaccineIdx);
        tag.m_128379_("SlideExtended",      slideExtended);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Absent keys read back as defaults.
        inventory.deserializeNBT(tag.m_128469_("Inventory"));
        mode              = tag.m_128451_("Mode");
        analysisProgress  = tag.m_128451_("AnalysisProgress");
        analysisState     = tag.m_128451_("AnalysisState");
        pathogenId1       = tag.m_128451_("PathogenId1");
        pathogenId2       = tag.m_128451_("PathogenId2");
        hasVaccine        = tag.m_128451_("HasVaccine");
        usbHasRecord      = tag.m_128451_("UsbHasRecord");
        craftProgress     = tag.m_128451_("CraftProgress");
        isCrafting        = tag.m_128471_("IsCrafting");
        craftingVaccineKey  = tag.m_128461_("CraftingVaccineKey");
        craftingDragonEgg   = tag.m_128471_("CraftingDragonEgg");
        selectedVaccineIdx  = tag.m_128451_("SelectedVaccineIdx");
        slideExtended       = tag.m_128471_("SlideExtended");
        // 初期slideTickをopen状態に設定
        if (slideExtended) { slideTick = SLIDE_DURATION; slidePrevTick = SLIDE_DURATION; }
        // 旧セーブデータ互換
        if (tag.m_128441_("AnalysisComplete") && !tag.m_128441_("AnalysisState")) {
            // Old saves stored only a boolean AnalysisComplete; it maps to state 2 when the new
            // key is absent.
            if (tag.m_128471_("AnalysisComplete")) analysisState = 2;
        }
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag is the full save tag, so clients receive the inventory and all job
        // fields.
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        // Loading through m_142466_ also snaps slideTick open when extended, so a freshly synced
        // client shows the slide already out.
        m_142466_(tag);
    }

    @Nullable
    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // Builds the packet from this block entity, which carries the update tag from m_5995_.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.m_131708_();
        // A packet without a tag is ignored.
        if (tag != null) handleUpdateTag(tag);
    }

    // ====================================================================
    //  ゲッター
    // ====================================================================
    public ItemStackHandler getInventory() { return inventory; }

    /** 3x3x3マルチブロック全体のAABB */
    public net.minecraft.world.phys.AABB getRenderBoundingBox() {
        // Example: with the block at (10, 64, 10), the box spans (9, 64, 9) to (12, 67, 12), three
        // blocks each way starting at the block's own height.
        return new net.minecraft.world.phys.AABB(
            f_58858_.m_7918_(-1, 0, -1),
            f_58858_.m_7918_(2, 3, 2)
        );
    }

    /** スライドアニメーション進捗 0.0(閉)→1.0(開)（クライアント用） */
    public float getSlideProgress(float partialTick) {
        // Example: prev 18, current 19 and partialTick 0.5 give 18.5 / 36, about 0.51.
        float interpolated = slidePrevTick + (slideTick - slidePrevTick) * partialTick;
        return interpolated / SLIDE_DURATION;
    }

    // ====================================================================
    //  Packet
    // ====================================================================
    @Nullable
    @Override
    public net.minecraft.network.protocol.Packet m_58483_() {
        // Delegates to getUpdatePacket so both paths send the same packet.
        return getUpdatePacket();
    }
}
