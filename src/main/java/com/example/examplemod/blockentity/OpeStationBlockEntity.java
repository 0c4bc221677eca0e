/*
 * Runs a surgery station that holds seven supply slots, draws energy, seats one patient on a
 * spawned seat entity and scans nearby blocks for four kinds of equipment. The server tick checks
 * power every tick and returns early when it is missing. Otherwise it rescans equipment, slot
 * fullness and surgery need once every SCAN_INTERVAL ticks. performSurgery starts an operation
 * from those cached values. Each later scan advances it until SURGERY_DURATION scans have passed,
 * and then diseases are cleared or flagged and one item is used from every slot. GUI values come
 * from containerData, while update tags and packets carry only the equipment mask.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.ModEntities;
import com.example.examplemod.data.FeverDataUtil;
import com.example.examplemod.disease.AnisakiasisDisease;
import com.example.examplemod.disease.EchinococcosisDisease;
import com.example.examplemod.disease.MyocardialInfarctionDisease;
import com.example.examplemod.entity.MedicalBedSeatEntity;
import com.example.examplemod.menu.OpeStationMenu;
import com.example.examplemod.treatment.TreatmentManager;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * 手術台のBlockEntity。
 * ベッドに横たわったプレイヤーに対し、周囲の医療機材と全スロットのアイテムが揃っていれば手術を行う。
 *
 * インベントリ:
 *   スロット0  : 外科セット
 *   スロット1  : 麻酔薬
 *   スロット2-3: 輸血バッグ
 *   スロット4-5: 縫合糸
 *   スロット6  : セファゾリン
 */
public class OpeStationBlockEntity extends BlockEntity implements MenuProvider {

    // ---- インベントリスロット定義 ----
    public static final int SLOT_SURGERY_TOOLS = 0;
    public static final int SLOT_ANESTHESIA    = 1;
    public static final int SLOT_BLOOD_1       = 2;
    public static final int SLOT_BLOOD_2       = 3;
    public static final int SLOT_SUTURE_1      = 4;
    public static final int SLOT_SUTURE_2      = 5;
    public static final int SLOT_CEFAZOLIN    = 6;
    /**
     * SLOT_COUNT sizes the handler and bounds the fullness and consumption loops; isItemValid
     * rejects any index it does not list, so a new slot also needs a case there.
     */
    public static final int SLOT_COUNT         = 7;

    // ---- 機材ビットフラグ ----
    public static final int EQUIP_ECG    = 0x1;
    public static final int EQUIP_OXYGEN = 0x2;
    public static final int EQUIP_IV     = 0x4;
    public static final int EQUIP_PUMP   = 0x8;
    /**
     * EQUIP_ALL is 0xF, and start checks compare the masked equipment against it, so all four bits
     * must be set.
     */
    public static final int EQUIP_ALL    = EQUIP_ECG | EQUIP_OXYGEN | EQUIP_IV | EQUIP_PUMP;

    // ---- ContainerDataインデックス ----
    public  static final int DATA_EQUIPMENT          = 0; // 機材ビットフラグ
    public  static final int DATA_ALL_ITEMS_READY    = 1; // 7スロット全て充填状態
    public  static final int DATA_NEEDS_SURGERY      = 2; // 手術必要
    public  static final int DATA_SURGERY_PROGRESS   = 3; // 手術進行度（未実施時は-1）
    public  static final int DATA_HAS_POWER         = 4; // 電力供給中
    public  static final int DATA_SIZE               = 5;

    private static final int SCAN_INTERVAL = 20; // スキャン間隔（1秒）
    /**
     * A radius of 4 covers a 9x9x9 cube around the station, so each scan reads 729 block
     * positions, including the station's own.
     */
    private static final int SCAN_RADIUS   = 4;  // 装置スキャン半径

    // ---- ItemStackHandler ----
    private final ItemStackHandler inventory = new ItemStackHandler(SLOT_COUNT) {
        @Override
        protected void onContentsChanged(int slot) {
            // Every slot change, including those made by completeSurgery and dropContents, passes
            // through this callback.
            m_6596_();
        }

        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            // Each slot accepts only its own item. Both blood slots take the same item, and so do
            // both suture slots. Indexes outside 0..6 reject everything.
            return switch (slot) {
                case SLOT_SURGERY_TOOLS              -> stack.m_150930_(ExampleMod.SURGERY_TOOLS.get());
                case SLOT_ANESTHESIA                 -> stack.m_150930_(ExampleMod.ANESTHESIA.get());
                case SLOT_BLOOD_1, SLOT_BLOOD_2     -> stack.m_150930_(ExampleMod.BLOOD_PACK.get());
                case SLOT_SUTURE_1, SLOT_SUTURE_2   -> stack.m_150930_(Items.f_42401_);
                case SLOT_CEFAZOLIN                   -> stack.m_150930_(ExampleMod.CEFAZOLIN.get());
                default                              -> false;
            };
        }
    };
    /**
     * Capability callers get this same handler that the menu and the surgery logic use;
     * invalidateCaps closes it.
     */
    private final LazyOptional<IItemHandler> inventoryCap = LazyOptional.of(() -> inventory);

    // ---- エネルギーストレージ ----
    public static final int FE_PER_TICK = 100;

    /**
     * The storage is built with FE_PER_TICK; its tickPower and isPowered gate the whole server
     * tick.
     */
    private final ConsumerEnergyStorage energyStorage = new ConsumerEnergyStorage(FE_PER_TICK);
    private final LazyOptional<IEnergyStorage> energyCap = LazyOptional.of(() -> energyStorage);

    /** クリニック用モード。trueならエネルギーストレージをクリニックモードにする。 */
    private boolean clinicBlock = false;

    /** 供給中の機材ビットフラグ */
    private int equipment = 0;
    /**
     * Starting at -1 means the first scan always differs, because real masks are 0..15, so the
     * first scan always triggers a sync.
     */
    private int prevEquipment = -1;
    /**
     * Counts server ticks since the last scan and resets to 0 when it reaches SCAN_INTERVAL.
     */
    private int scanTimer = 0;

    // ---- 状態キャッシュ ----
    private boolean allItemsReady     = false;
    private boolean needsSurgery      = false;
    private boolean surgeryInProgress = false;
    /**
     * Counts scans, not ticks: 300 scans × 20 ticks is 6000 ticks while power stays on.
     */
    private int     surgeryTimer      = 0;
    public static final int SURGERY_DURATION = 300; // スキャン周期単位

    /** 現在手術を執刀中の操作プレイヤー（完了通知の送信先）。 */
    private ServerPlayer surgeryOperator = null;

    /** 現在寝ているシートエンティティ。null=誰も乗っていない。 */
    private MedicalBedSeatEntity seatEntity;

    // ---- ContainerData（GUI同期用）----
    private final ContainerData containerData = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case DATA_EQUIPMENT       -> equipment;
                case DATA_ALL_ITEMS_READY -> allItemsReady ? 1 : 0;
                case DATA_NEEDS_SURGERY   -> needsSurgery ? 1 : 0;
                // Progress is reported as -1 when idle so the GUI can tell "not running" apart
                // from a surgery that has just started at 0.
                case DATA_SURGERY_PROGRESS -> surgeryInProgress ? surgeryTimer : -1;
                case DATA_HAS_POWER      -> energyStorage.isPowered() ? 1 : 0;
                default -> 0;
            };
        }
        // The setter discards its arguments, so the reported values always come from the fields
        // above.
        @Override public void m_8050_(int i, int v) {}
        @Override public int m_6499_() { return DATA_SIZE; }
    };

    public OpeStationBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.OPE_STATION_BE.get(), pos, state);
    }

    // ---- 描画範囲をブロック周囲に拡張 ----
    @Override
    public AABB getRenderBoundingBox() {
        // The box spans from the station position minus 2 on every axis to plus 3 in x and z and
        // plus 4 in y.
        return new AABB(f_58858_.m_7918_(-2, -2, -2), f_58858_.m_7918_(3, 4, 3));
    }

    // ---- MenuProvider ----
    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.medicalmod.ope_station");
    }

    @Override
    @Nullable
    public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
        // The menu is given the handler and containerData themselves rather than snapshots of
        // their values.
        return new OpeStationMenu(id, playerInventory, inventory, containerData, f_58858_);
    }

    // ---- プレイヤー着席制御 ----

    /**
     * プレイヤーをブロック上に着席させるEntityを生成してスポーンする。
     *
     * @param player 着席させるプレイヤー
     */
    public void startResting(ServerPlayer player) {
        // Seating runs only on the server and only when no player is already riding this station's
        // seat.
        if (f_58857_ == null || f_58857_.f_46443_) return;
        // 既にプレイヤーが乗っている場合は何もしない
        if (getRidingPlayer() != null) return;

        Direction facing =
                m_58900_().m_61143_(HorizontalDirectionalBlock.f_54117_);

        MedicalBedSeatEntity seat = ModEntities.MEDICAL_BED_SEAT.get().m_20615_(f_58857_);
        // If the entity type fails to create an instance, nothing is spawned and the player stays
        // where they are.
        if (seat == null) return;

        // ブロック中心からのシート位置オフセット（向きに応じて回転）
        final double LATERAL = 0.25; // 横方向オフセット
        final double FORWARD = 0.22; // 前方オフセット

        double dx, dz;
        // The offset is set for NORTH, negated for SOUTH, and swapped between axes for EAST and
        // WEST. For example, a station at x=10, z=20 facing north puts the seat at x=10.75,
        // z=20.72.
        switch (facing) {
            case SOUTH -> { dx = -LATERAL; dz = -FORWARD; }
            case EAST  -> { dx = -FORWARD; dz =  LATERAL; }
            case WEST  -> { dx =  FORWARD; dz = -LATERAL; }
            default    -> { dx =  LATERAL; dz =  FORWARD; } // NORTH
        }
        // ブロック下端から0.35ブロック下
        seat.m_6034_(f_58858_.m_123341_() + 0.5 + dx,
                     f_58858_.m_123342_() - 0.35,
                     f_58858_.m_123343_() + 0.5 + dz);
        seat.setBedFacing(facing);
        seat.setBedPos(f_58858_);

        f_58857_.m_7967_(seat);
        // The seat is added to the level before the player mounts it.
        player.m_20329_(seat);
        player.f_19794_ = true; // 物理判定を無効化

        // seatEntity is kept only in memory and is not written to NBT, so after a reload
        // getRidingPlayer returns null until someone is seated again.
        seatEntity = seat;
    }

    /**
     * 現在シートに乗っているプレイヤーを降ろしてシートエンティティを消す。
     */
    public void dismountPlayer() {
        // Calling this with nothing seated changes nothing, which matters because the unpowered
        // tick path calls it on every tick.
        Player p = getRidingPlayer();
        if (p != null) {
            p.m_8127_();
            p.f_19794_ = false;
        }
        if (seatEntity != null) {
            seatEntity.m_146870_(); // エンティティを即座に削除
            seatEntity = null;
        }
    }

    /**
     * 現在シートに乗っているプレイヤー（なければnull）を返す。
     */
    @Nullable
    public Player getRidingPlayer() {
        // A removed seat, a seat with no passengers, or a first passenger that is not a player all
        // count as "nobody seated"; only the first passenger is examined.
        if (seatEntity == null || seatEntity.m_213877_()) return null;
        List<?> passengers = seatEntity.m_20197_();
        if (passengers.isEmpty()) return null;
        Object first = passengers.get(0);
        return (first instanceof Player p) ? p : null;
    }

    /**
     * 指定プレイヤーがこのベッドに寝ているか確認する。
     */
    public boolean isPlayerRiding(Player player) {
        Player rider = getRidingPlayer();
        return rider != null && rider.equals(player);
    }

    // ---- サーバーティック ----
    public static void tick(Level level, BlockPos pos, BlockState state,
                            OpeStationBlockEntity be) {
        if (level.f_46443_) return; // クライアント側では何もしない

        // エネルギー確認（ティックごと）
        be.energyStorage.tickPower();
        // The unpowered branch returns before scanTimer advances, so scanning pauses until power
        // returns.
        if (!be.energyStorage.isPowered()) {
            // 電力供給停止時は手術中断
            if (be.surgeryInProgress) {
                be.surgeryInProgress = false;
                be.surgeryTimer = 0;
                be.surgeryOperator = null;
                be.m_6596_();
            }
            // 着席者を降ろす
            be.dismountPlayer();
            return;
        }

        be.scanTimer++;
        // scanTimer runs 1..20, and only the 20th tick goes on to scan or advance surgery.
        if (be.scanTimer < SCAN_INTERVAL) return;
        be.scanTimer = 0;

        // While surgery runs, equipment and surgery need are not rescanned. A block moved away
        // does not stop it; power loss, the patient leaving or an emptied slot does.
        if (be.surgeryInProgress) {
            be.tickSurgery();
            return;
        }

        // The order matters only in that all three caches are refreshed before syncIfChanged; that
        // method looks at equipment alone.
        be.scanEquipment();
        be.updateItemStatus();
        be.updateSurgeryNeed();
        be.syncIfChanged();
    }

    private void scanEquipment() {
        if (f_58857_ == null) return;
        // The mask is rebuilt from zero on every scan, so removing a device clears its bit, and
        // several copies of one device set the same single bit.
        int bits = 0;
        for (int dx = -SCAN_RADIUS; dx <= SCAN_RADIUS; dx++) {
            for (int dy = -SCAN_RADIUS; dy <= SCAN_RADIUS; dy++) {
                for (int dz = -SCAN_RADIUS; dz <= SCAN_RADIUS; dz++) {
                    BlockPos checkPos = f_58858_.m_7918_(dx, dy, dz);
                    Block block = f_58857_.m_8055_(checkPos).m_60734_();
                    if (block == ExampleMod.ECG_MONITOR.get())             bits |= EQUIP_ECG;
                    else if (block == ExampleMod.OXYGEN_CONCENTRATOR.get()) bits |= EQUIP_OXYGEN;
                    else if (block == ExampleMod.IV_STAND.get())            bits |= EQUIP_IV;
                    else if (block == ExampleMod.MEDICAL_PUMP.get())        bits |= EQUIP_PUMP;
                }
            }
        }
        equipment = bits;
    }

    private void updateItemStatus() {
        // Only emptiness is checked, so a stack of one item counts as ready; the loop stops at the
        // first empty slot.
        allItemsReady = true;
        for (int i = 0; i < SLOT_COUNT; i++) {
            if (inventory.getStackInSlot(i).m_41619_()) {
                allItemsReady = false;
                break;
            }
        }
    }

    private void updateSurgeryNeed() {
        Player player = getRidingPlayer();
        // With nobody seated, needsSurgery is false whatever diseases any nearby player has.
        needsSurgery = player != null && needsSurgeryFor(player);
    }

    /**
     * 手術が必要な疾患を持っているかを判定する。
     */
    public static boolean needsSurgeryFor(Player player) {
        return FeverDataUtil.hasFracture(player)
            || FeverDataUtil.hasInternalBleeding(player)
            || FeverDataUtil.hasMalignantTumor(player)
            || EchinococcosisDisease.isInfected(player)
            || AnisakiasisDisease.isInfected(player)
            || MyocardialInfarctionDisease.isInfected(player);
    }

    /**
     * Only the server can start surgery. It returns false when already operating, when no one is
     * seated, when a slot is empty now, or when the cached need or equipment is unmet.
     */
    public boolean performSurgery(ServerPlayer operator) {
        if (f_58857_ != null && !f_58857_.f_46443_) {
                // 手術中なら開始しない
                if (surgeryInProgress) return false;
                Player player = getRidingPlayer();
                if (player == null) return false;
                // 開始条件チェック
                if (!needsSurgery) return false;
                // Slots are rechecked here because the cache can be up to 19 ticks old.
                // needsSurgery and equipment are not refreshed and still hold the last scan's
                // values.
                updateItemStatus();
                if (!allItemsReady) return false;
                if ((equipment & EQUIP_ALL) != EQUIP_ALL) return false;

                // 手術開始
                surgeryInProgress = true;
                surgeryTimer = 0;
                // The operator is kept only so completeSurgery can also send them the completion
                // message.
                surgeryOperator = operator;
                m_6596_();
                return true;
            }
        return false;
    }

    private void tickSurgery() {
        // The timer advances before the checks, so a surgery started at 0 completes on the 300th
        // scan after it started.
        surgeryTimer++;
        Player player = getRidingPlayer();
        updateItemStatus();
        // If the patient leaves or a supply is taken out, surgery is cancelled and nothing is
        // consumed or treated.
        if (player == null || !allItemsReady) {
            // 寝てるプレイヤーが消えたら中断
            surgeryInProgress = false;
            surgeryTimer = 0;
            surgeryOperator = null;
            m_6596_();
            return;
        }
        // Completion happens on the same scan that reaches the duration; the timer is not advanced
        // past it.
        if (surgeryTimer >= SURGERY_DURATION) {
            completeSurgery(player);
        }
    }

    private void completeSurgery(Player player) {
        // 各疾患を治療
        if (FeverDataUtil.hasFracture(player))              FeverDataUtil.setFracture(player, false);
        // Fracture and internal bleeding are cleared directly. The other four conditions are only
        // flagged through TreatmentManager under a disease key with "surgery", and only when the
        // patient is a ServerPlayer.
        if (FeverDataUtil.hasInternalBleeding(player))      FeverDataUtil.setInternalBleeding(player, false);
        if (FeverDataUtil.hasMalignantTumor(player)
                && player instanceof ServerPlayer sp)       TreatmentManager.setTreatmentFlagPublic(sp, "cancer",          "surgery");
        if (EchinococcosisDisease.isInfected(player)
                && player instanceof ServerPlayer sp)       TreatmentManager.setTreatmentFlagPublic(sp, "echinococcosis",  "surgery");
        if (AnisakiasisDisease.isInfected(player)
                && player instanceof ServerPlayer sp)       TreatmentManager.setTreatmentFlagPublic(sp, "anisakiasis",     "surgery");
        if (MyocardialInfarctionDisease.isInfected(player)
                && player instanceof ServerPlayer sp)       TreatmentManager.setTreatmentFlagPublic(sp, "myocardial_infarction", "surgery");

        // 全スロット×1消費
        for (int i = 0; i < SLOT_COUNT; i++) {
            // tickSurgery has just confirmed that every slot is non-empty, so each stack has at
            // least one item to remove. A stack that reaches zero is replaced by the empty stack
            // constant.
            ItemStack stack = inventory.getStackInSlot(i);
            stack.m_41774_(1);
            inventory.setStackInSlot(i, stack.m_41619_() ? ItemStack.f_41583_ : stack);
        }

        // ---- 通知: 手術を受けた患者本人には必ず通知 ----
        Component msg = Component.m_237115_("message.medicalmod.ope_station.surgery_done")
                .m_130940_(ChatFormatting.GREEN);
        // The patient is always told when they are a ServerPlayer. The operator check below
        // compares references, so an operator who is also the patient gets the message only once.
        if (player instanceof ServerPlayer sp) sp.m_213846_(msg);
        // 執刀者が別プレイヤーの場合、同じメッセージを通知する。
        if (surgeryOperator != null && surgeryOperator != player) {
            surgeryOperator.m_213846_(msg);
        }

        surgeryInProgress = false;
        surgeryTimer = 0;
        surgeryOperator = null;
        // needsSurgery is cleared until the next scan recomputes it from the patient's remaining
        // conditions.
        needsSurgery = false;
        m_6596_();
    }

    // ---- アクセサ ----
    /**
     * 手術開始条件チェック。
     * needsSurgery（疾患あり）・allItemsReady・全4機材が揃っていることを確認する
     * （プレイヤーの着席は確認しない）。
     */
    public boolean canStartSurgery() {
        // This reads cached values only, so it can disagree with performSurgery, which rechecks
        // the slots.
        return needsSurgery && allItemsReady && (equipment & EQUIP_ALL) == EQUIP_ALL;
    }

    public int     getEquipment()      { return equipment; }
    public boolean isAllItemsReady()   { return allItemsReady; }
    public boolean isNeedsSurgery()    { return needsSurgery; }

    /**
     * Each non-empty stack is spawned at the station's integer block coordinates and its slot is
     * emptied, so calling this twice does not duplicate items.
     */
    public void dropContents() {
        if (f_58857_ == null) return;
        for (int i = 0; i < inventory.getSlots(); i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (!stack.m_41619_()) {
                Containers.m_18992_(
                        f_58857_, f_58858_.m_123341_(), f_58858_.m_123342_(), f_58858_.m_123343_(), stack);
                inventory.setStackInSlot(i, ItemStack.f_41583_);
            }
        }
    }

    private void syncIfChanged() {
        // Only a change in the equipment mask triggers this sync; item, need and progress changes
        // reach clients through containerData while a menu is open.
        if (equipment != prevEquipment) {
            prevEquipment = equipment;
            m_6596_();
            if (f_58857_ != null) {
                f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
            }
        }
    }

    // ---- NBT同期 ----
    @Override
    public CompoundTag m_5995_() {
        // The update tag carries only the equipment mask.
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("equipment", equipment);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        // A tag without the key reads as 0, which clears all equipment bits on the client.
        equipment = tag.m_128451_("equipment");
    }

    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet is built from this block entity and is applied on the client through
        // onDataPacket.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection net,
                             ClientboundBlockEntityDataPacket pkt) {
        // The contents are applied only when the packet carries a tag.
        if (pkt.m_131708_() != null) handleUpdateTag(pkt.m_131708_());
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        // Saved state is the equipment mask, the inventory, and ClinicBlock only when true.
        // Surgery progress, operator and seat are not saved, so a reload ends any running surgery.
        super.m_183515_(tag);
        tag.m_128405_("equipment", equipment);
        tag.m_128365_("inventory", inventory.serializeNBT());
        if (clinicBlock) tag.m_128379_("ClinicBlock", true);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        equipment     = tag.m_128451_("equipment");
        // prevEquipment is set to the loaded value, so the first scan syncs only if the scanned
        // mask differs from the saved one.
        prevEquipment = equipment;
        if (tag.m_128441_("inventory")) {
            inventory.deserializeNBT(tag.m_128469_("inventory"));
        }
        // A missing key reads as false. Loading can switch clinic mode on but never switches it
        // off.
        clinicBlock = tag.m_128471_("ClinicBlock");
        if (clinicBlock) energyStorage.setClinicMode(true);
    }

    // ---- Capability ----
    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Both capabilities are returned for every side, including a null side.
        if (cap == ForgeCapabilities.ENERGY)       return energyCap.cast();
        if (cap == ForgeCapabilities.ITEM_HANDLER) return inventoryCap.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        // Both optionals are invalidated so holders of the handler or the energy storage learn
        // that they are gone.
        super.invalidateCaps();
        inventoryCap.invalidate();
        energyCap.invalidate();
    }

    @Nullable
    @Override
    public Packet m_58483_() {
        // Returns the same packet as getUpdatePacket.
        return getUpdatePacket();
    }
}
