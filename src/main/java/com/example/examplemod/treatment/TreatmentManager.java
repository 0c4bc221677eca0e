/*
 * Turns medicine use into cure progress for players. An item is looked up in one of three tables
 * (oral, injection or IV), which map it to pairs of a disease key and a flag name. Each flag is
 * written as a boolean into a per-disease compound in the player's persistent data. That disease's
 * checker then decides, from its current stage, whether the recorded flags plus bed and
 * nearby-equipment conditions allow a cure. The entry points are the three apply methods,
 * setTreatmentFlagPublic, checkCure and tickCureCheck, and each of them ends in the same
 * checkCureConditions, cure, clearTreatmentFlags sequence. A recorded flag keeps counting across
 * later checks until a cure attempt wipes it, and flags are matched by exact string, so a table
 * entry and the checker that reads it must spell the flag identically.
 */
package com.example.examplemod.treatment;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.block.EcmoBlock;
import com.example.examplemod.block.MedicalBedBlock;
import com.example.examplemod.block.OpeStationBlock;
import com.example.examplemod.block.OxygenConcentratorBlock;
import com.example.examplemod.disease.AnisakiasisDisease;
import com.example.examplemod.disease.BeriberiDisease;
import com.example.examplemod.disease.CampylobacterDisease;
import com.example.examplemod.disease.CancerDisease;
import com.example.examplemod.disease.CellulitisDisease;
import com.example.examplemod.disease.CholeraDisease;
import com.example.examplemod.disease.ColdDisease;
import com.example.examplemod.disease.CovidDisease;
import com.example.examplemod.disease.CrohnsDisease;
import com.example.examplemod.disease.DengueFeverDisease;
import com.example.examplemod.disease.EbolaDisease;
import com.example.examplemod.disease.EchinococcosisDisease;
import com.example.examplemod.disease.EconomyClassSyndromeDisease;
import com.example.examplemod.disease.InfluenzaDisease;
import com.example.examplemod.disease.JapaneseEncephalitisDisease;
import com.example.examplemod.disease.MalariaDisease;
import com.example.examplemod.disease.MeaslesDisease;
import com.example.examplemod.disease.MilkAllergyDisease;
import com.example.examplemod.disease.MumpsDisease;
import com.example.examplemod.disease.MycoplasmaPneumoniaDisease;
import com.example.examplemod.disease.MyocardialInfarctionDisease;
import com.example.examplemod.disease.NorovirusDisease;
import com.example.examplemod.disease.OreDisease;
import com.example.examplemod.disease.PTSDDisease;
import com.example.examplemod.disease.PlagueDisease;
import com.example.examplemod.disease.PolioDisease;
import com.example.examplemod.disease.PsittacosisDisease;
import com.example.examplemod.disease.RabiesDisease;
import com.example.examplemod.disease.SalmonellaDisease;
import com.example.examplemod.disease.SarsDisease;
import com.example.examplemod.disease.SmallpoxDisease;
import com.example.examplemod.disease.TetanusDisease;
import com.example.examplemod.disease.TuberculosisDisease;
import com.example.examplemod.disease.YellowFeverDisease;
import com.example.examplemod.disease.ZombieDisease;
import com.example.examplemod.entity.AmbulanceEntity;
import com.example.examplemod.entity.MedicalBedSeatEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

public class TreatmentManager {

    /**
     * Returns true if at least one table match belonged to a disease the player currently has and
     * its flag was recorded. An unlisted item, or one whose diseases the player lacks, returns
     * false and writes nothing. One item can hit several diseases, so each infected one gets its
     * own flag, its own oral_taken message and its own immediate cure check, in table order.
     */
    public static boolean applyOralMedicine(ServerPlayer sp, Item item) {
        List<TreatmentMatch> matches = findOralTreatments(item);
        boolean matchedAny = false;
        for (TreatmentMatch match : matches) {
            // Skipping diseases the player lacks keeps flags from being stored for illnesses they
            // do not have, so old doses cannot pre-satisfy a later infection.
            if (!match.checker.isInfected(sp)) continue;

            String flag = match.flagName;

            // norovirus water 순서 체크
            if ("norovirus".equals(match.diseaseKey) && "water_1".equals(flag)) {
                // The norovirus table always emits water_1 for Items.f_42589_, and the flags
                // already present decide which of three slots this drink fills. Trace: the first
                // drink finds none and keeps water_1, the second finds water_1 and becomes
                // water_2, the third finds water_2 and becomes water_3. A fourth finds water_3 and
                // is skipped entirely, with no message and no effect on the return value.
                if (hasTreatmentFlag(sp, "norovirus", "water_3")) {
                    continue;
                }
                // water_2 must be tested before water_1 because both are present after the second
                // drink. Testing water_1 first would keep rewriting water_2, and water_3 would
                // never be reached.
                if (hasTreatmentFlag(sp, "norovirus", "water_2")) {
                    flag = "water_3";
                } else if (hasTreatmentFlag(sp, "norovirus", "water_1")) {
                    flag = "water_2";
                }
            }

            // The possibly advanced flag is the one stored. The flag compound is created on first
            // use, so no setup call is needed before the first dose of a disease.
            setTreatmentFlag(sp, match.diseaseKey, flag);
            sp.m_213846_(Component.m_237115_("message.medicalmod.treatment.oral_taken").m_130940_(ChatFormatting.GREEN));
            // The cure check that follows runs once per match, so a single item can cure more than
            // one disease in one call. checkAndCure reads only the key and checker from the match
            // it is given.
            matchedAny = true;
            // 즉시 완치 체크
            checkAndCure(sp, new TreatmentMatch(match.diseaseKey, flag, match.checker));
        }
        return matchedAny;
    }

    /**
     * Same flow as applyOralMedicine but over the injection table, reporting with the
     * injection_effect key. Returns true only if some matched disease is one the player has.
     */
    public static boolean applyInjection(ServerPlayer sp, Item item) {
        List<TreatmentMatch> matches = findInjectionTreatments(item);
        boolean matchedAny = false;
        for (TreatmentMatch match : matches) {
            if (!match.checker.isInfected(sp)) continue;

            String flag = match.flagName;

            // Rabies immunoglobulin uses the same three-slot sequence as norovirus water. The
            // table emits rig_inj_1, and the stored flags turn the second injection into rig_inj_2
            // and the third into rig_inj_3. A fourth is skipped for rabies, although other matches
            // of the same item would still be processed.
            if ("rabies".equals(match.diseaseKey) && "rig_inj_1".equals(flag)) {
                if (hasTreatmentFlag(sp, "rabies", "rig_inj_3")) {
                    continue;
                }
                if (hasTreatmentFlag(sp, "rabies", "rig_inj_2")) {
                    flag = "rig_inj_3";
                } else if (hasTreatmentFlag(sp, "rabies", "rig_inj_1")) {
                    flag = "rig_inj_2";
                }
            }

            setTreatmentFlag(sp, match.diseaseKey, flag);
            sp.m_213846_(Component.m_237115_("message.medicalmod.treatment.injection_effect").m_130940_(ChatFormatting.GREEN));
            matchedAny = true;
            checkAndCure(sp, new TreatmentMatch(match.diseaseKey, flag, match.checker));
        }
        return matchedAny;
    }

    /**
     * IV drips record flags without a per-dose message; only a successful cure produces one. No
     * sequence rewriting happens here, so repeating the same bag just rewrites the same flag,
     * along with its lastTreatmentTick.
     */
    public static boolean applyIVDrip(ServerPlayer sp, Item item) {
        List<TreatmentMatch> matches = findIVTreatments(item);
        boolean matchedAny = false;
        for (TreatmentMatch match : matches) {
            if (!match.checker.isInfected(sp)) continue;
            setTreatmentFlag(sp, match.diseaseKey, match.flagName);
            matchedAny = true;
            checkAndCure(sp, match);
        }
        return matchedAny;
    }

    /**
     * Builds a fresh list on each call by comparing the item by identity against each registered
     * item. It returns an empty list for items with no entry. Several blocks test the same item,
     * which fans one item out to several diseases, and the order of the blocks is the order in
     * which applyOralMedicine processes them.
     */
    private static List<TreatmentMatch> findOralTreatments(Item item) {
        List<TreatmentMatch> matches = new ArrayList<>();

        // Cold (감기)
        if (item == ExampleMod.COLD_MEDICINE.get()) {
            matches.add(new TreatmentMatch("cold", "cold_medicine", ColdChecker.INSTANCE));
        }
        // ANTIPYRETIC_ANALGESIC is matched again below for influenza and mumps, both under the
        // same antipyretic_analgesic flag name.
        if (item == ExampleMod.ANTIPYRETIC_ANALGESIC.get()) {
            matches.add(new TreatmentMatch("cold", "antipyretic_analgesic", ColdChecker.INSTANCE));
        }
        // COUGH_SUPPRESSANT also feeds mycoplasma, measles and psittacosis further down, each
        // recorded as cough_suppressant.
        if (item == ExampleMod.COUGH_SUPPRESSANT.get()) {
            matches.add(new TreatmentMatch("cold", "cough_suppressant", ColdChecker.INSTANCE));
        }

        // Cellulitis (봉와직염)
        if (item == ExampleMod.PAINKILLER_ORAL.get()) {
            matches.add(new TreatmentMatch("cellulitis", "painkiller", CellulitisChecker.INSTANCE));
        }
        if (item == ExampleMod.CLINDAMYCIN.get()) {
            matches.add(new TreatmentMatch("cellulitis", "clindamycin", CellulitisChecker.INSTANCE));
        }

        // Cholera (콜레라)
        if (item == Items.f_42589_) {
            // Items.f_42589_ is matched here for cholera and again below for smallpox, mumps,
            // covid, ebola, dengue_fever, salmonella, campylobacter and norovirus. Smallpox
            // records it as water and norovirus as water_1; the others use water_bottle.
            matches.add(new TreatmentMatch("cholera", "water_bottle", CholeraChecker.INSTANCE));
        }

        // Tuberculosis (결핵)
        if (item == ExampleMod.ISONIAZID.get()) {
            // ISONIAZID, RIFAMPICIN and PYRAZINAMIDE are also listed under plague. A player with
            // both diseases gets flags for both from a single dose.
            matches.add(new TreatmentMatch("tuberculosis", "isoniazid", TuberculosisChecker.INSTANCE));
        }
        if (item == ExampleMod.RIFAMPICIN.get()) {
            matches.add(new TreatmentMatch("tuberculosis", "rifampicin", TuberculosisChecker.INSTANCE));
        }
        if (item == ExampleMod.PYRAZINAMIDE.get()) {
            matches.add(new TreatmentMatch("tuberculosis", "pyrazinamide", TuberculosisChecker.INSTANCE));
        }

        // PTSD (PTSD)
        if (item == ExampleMod.SLEEPING_PILL.get()) {
            // SLEEPING_PILL and SERTRALINE cover PTSD only up to its oral pair; the stage 3
            // requirement shock_therapy has no entry in any table here.
            matches.add(new TreatmentMatch("ptsd", "sleeping_pill", PTSDChecker.INSTANCE));
        }
        if (item == ExampleMod.SERTRALINE.get()) {
            matches.add(new TreatmentMatch("ptsd", "sertraline", PTSDChecker.INSTANCE));
        }

        // Common: antipyretic (smallpox + yellow fever)
        if (item == ExampleMod.ANTIPYRETIC_ORAL.get()) {
            // Smallpox and yellow fever record ANTIPYRETIC_ORAL as antipyretic, while mycoplasma,
            // covid, measles, polio, japanese_encephalitis, dengue_fever and malaria record it as
            // antipyretic_oral. Each checker reads exactly the name its own entry writes.
            matches.add(new TreatmentMatch("smallpox", "antipyretic", SmallpoxChecker.INSTANCE));
            matches.add(new TreatmentMatch("yellow_fever", "antipyretic", YellowFeverChecker.INSTANCE));
        }

        // Water bottle (smallpox)
        if (item == Items.f_42589_) {
            // Smallpox stores this drink as water, not water_bottle, which is the name
            // SmallpoxChecker tests at stage 2 and below.
            matches.add(new TreatmentMatch("smallpox", "water", SmallpoxChecker.INSTANCE));
        }

        // Magic potion 2 oral (ore disease)
        if (item == ExampleMod.MAGIC_POTION_2.get()) {
            // The ore disease oral flags carry an _oral suffix. They stay distinct from the
            // magic_potion_2_iv and magic_potion_3_iv flags that its stage 3 branch needs, so oral
            // doses do not satisfy the IV requirement.
            matches.add(new TreatmentMatch("ore_disease", "magic_potion_2_oral", OreDiseaseChecker.INSTANCE));
        }
        if (item == ExampleMod.MAGIC_POTION_3.get()) {
            // MAGIC_POTION_3 is also matched for japanese_encephalitis, recorded there as plain
            // magic_potion_3.
            matches.add(new TreatmentMatch("ore_disease", "magic_potion_3_oral", OreDiseaseChecker.INSTANCE));
        }

        // Influenza (인플루엔자)
        if (item == ExampleMod.OSELTAMIVIR.get()) {
            // Influenza counts either oseltamivir or zanamivir as its antiviral, so only one of
            // these two entries has to fire.
            matches.add(new TreatmentMatch("influenza", "oseltamivir", InfluenzaChecker.INSTANCE));
        }
        if (item == ExampleMod.ANTIPYRETIC_ANALGESIC.get()) {
            matches.add(new TreatmentMatch("influenza", "antipyretic_analgesic", InfluenzaChecker.INSTANCE));
        }
        if (item == ExampleMod.ZANAMIVIR_INHALER.get()) {
            // The inhaler is looked up in the oral table, so it arrives through applyOralMedicine
            // with the oral_taken message.
            matches.add(new TreatmentMatch("influenza", "zanamivir", InfluenzaChecker.INSTANCE));
        }

        // Yellow Fever (황열)
        if (item == ExampleMod.ANTIEMETIC.get()) {
            // ANTIEMETIC fans out to yellow_fever here and later to japanese_encephalitis,
            // salmonella, campylobacter, norovirus and anisakiasis, all under the antiemetic flag.
            matches.add(new TreatmentMatch("yellow_fever", "antiemetic", YellowFeverChecker.INSTANCE));
        }

        // Milk Allergy (우유알레르기)
        if (item == ExampleMod.BILASTINE.get()) {
            matches.add(new TreatmentMatch("milk_allergy", "bilastine", MilkAllergyChecker.INSTANCE));
        }

        // Zombie Disease (좀비병)
        if (item == ExampleMod.MAGIC_POTION_4.get()) {
            // The oral magic_potion_4 is enough for zombie disease only while its stage is 2 or
            // lower; later stages need IV potions 3 and 4.
            matches.add(new TreatmentMatch("zombie_disease", "magic_potion_4", ZombieDiseaseChecker.INSTANCE));
        }

        // Plague (페스트)
        if (item == ExampleMod.ISONIAZID.get()) {
            matches.add(new TreatmentMatch("plague", "isoniazid", PlagueChecker.INSTANCE));
        }
        if (item == ExampleMod.RIFAMPICIN.get()) {
            matches.add(new TreatmentMatch("plague", "rifampicin", PlagueChecker.INSTANCE));
        }
        if (item == ExampleMod.PYRAZINAMIDE.get()) {
            matches.add(new TreatmentMatch("plague", "pyrazinamide", PlagueChecker.INSTANCE));
        }
        if (item == ExampleMod.ETHAMBUTOL.get()) {
            // ETHAMBUTOL is listed only under plague, so it is the one plague drug that
            // tuberculosis never records.
            matches.add(new TreatmentMatch("plague", "ethambutol", PlagueChecker.INSTANCE));
        }

        // Mumps (유행성이하선염)
        if (item == ExampleMod.ANTIPYRETIC_ANALGESIC.get()) {
            // The mumps stage 2 branch pairs this with the water_bottle flag below and a medical
            // bed.
            matches.add(new TreatmentMatch("mumps", "antipyretic_analgesic", MumpsChecker.INSTANCE));
        }
        if (item == Items.f_42589_) {
            matches.add(new TreatmentMatch("mumps", "water_bottle", MumpsChecker.INSTANCE));
        }

        // Mycoplasma Pneumoniae (마이코플라스마 폐렴)
        if (item == ExampleMod.AZITHROMYCIN.get()) {
            matches.add(new TreatmentMatch("mycoplasma", "azithromycin", MycoplasmaChecker.INSTANCE));
        }
        if (item == ExampleMod.COUGH_SUPPRESSANT.get()) {
            matches.add(new TreatmentMatch("mycoplasma", "cough_suppressant", MycoplasmaChecker.INSTANCE));
        }
        if (item == ExampleMod.ANTIPYRETIC_ORAL.get()) {
            matches.add(new TreatmentMatch("mycoplasma", "antipyretic_oral", MycoplasmaChecker.INSTANCE));
        }

        // COVID-19 (코로나19)
        if (item == ExampleMod.XOCOVA.get()) {
            // Covid at stage 2 and below needs xocova, water_bottle and antipyretic_oral all
            // recorded. These come from three different items, so at least three separate uses are
            // required.
            matches.add(new TreatmentMatch("covid", "xocova", CovidChecker.INSTANCE));
        }
        if (item == Items.f_42589_) {
            matches.add(new TreatmentMatch("covid", "water_bottle", CovidChecker.INSTANCE));
        }
        if (item == ExampleMod.ANTIPYRETIC_ORAL.get()) {
            matches.add(new TreatmentMatch("covid", "antipyretic_oral", CovidChecker.INSTANCE));
        }

        // Ebola (에볼라)
        if (item == ExampleMod.AVIGAN.get()) {
            // The avigan flag is also required by ebola's stage 3 branch, so an oral dose taken
            // early still counts after the disease progresses.
            matches.add(new TreatmentMatch("ebola", "avigan", EbolaChecker.INSTANCE));
        }
        if (item == Items.f_42589_) {
            matches.add(new TreatmentMatch("ebola", "water_bottle", EbolaChecker.INSTANCE));
        }

        // Measles (홍역)
        if (item == ExampleMod.ANTIPYRETIC_ORAL.get()) {
            matches.add(new TreatmentMatch("measles", "antipyretic_oral", MeaslesChecker.INSTANCE));
        }
        if (item == ExampleMod.COUGH_SUPPRESSANT.get()) {
            matches.add(new TreatmentMatch("measles", "cough_suppressant", MeaslesChecker.INSTANCE));
        }

        // Economy Class Syndrome (이코노미 클래스 증후군)
        if (item == ExampleMod.WARFARIN.get()) {
            // Economy class syndrome needs both this warfarin flag and heparin_inj from the
            // injection table at every stage.
            matches.add(new TreatmentMatch("economy_class", "warfarin", EconomyClassChecker.INSTANCE));
        }

        // Measles magic potion (홍역)
        if (item == ExampleMod.MAGIC_POTION_5.get()) {
            // MAGIC_POTION_5 is recorded for both measles and polio under the same magic_potion_5
            // flag name.
            matches.add(new TreatmentMatch("measles", "magic_potion_5", MeaslesChecker.INSTANCE));
        }

        // Polio (소아마비)
        if (item == ExampleMod.ANTIPYRETIC_ORAL.get()) {
            matches.add(new TreatmentMatch("polio", "antipyretic_oral", PolioChecker.INSTANCE));
        }
        if (item == ExampleMod.MAGIC_POTION_5.get()) {
            matches.add(new TreatmentMatch("polio", "magic_potion_5", PolioChecker.INSTANCE));
        }

        // Cancer (암)
        if (item == ExampleMod.ANTICANCER_ORAL.get()) {
            // Cancer also needs a surgery flag, which none of the item tables produce.
            matches.add(new TreatmentMatch("cancer", "anticancer_oral", CancerChecker.INSTANCE));
        }

        // Japanese Encephalitis (일본뇌염)
        if (item == ExampleMod.MAGIC_POTION_3.get()) {
            matches.add(new TreatmentMatch("japanese_encephalitis", "magic_potion_3", JapaneseEncephalitisChecker.INSTANCE));
        }
        if (item == ExampleMod.ANTIPYRETIC_ORAL.get()) {
            matches.add(new TreatmentMatch("japanese_encephalitis", "antipyretic_oral", JapaneseEncephalitisChecker.INSTANCE));
        }
        if (item == ExampleMod.ANTIEMETIC.get()) {
            matches.add(new TreatmentMatch("japanese_encephalitis", "antiemetic", JapaneseEncephalitisChecker.INSTANCE));
        }

        // Dengue Fever (뎅기열)
        if (item == ExampleMod.ANTIPYRETIC_ORAL.get()) {
            matches.add(new TreatmentMatch("dengue_fever", "antipyretic_oral", DengueFeverChecker.INSTANCE));
        }
        if (item == Items.f_42589_) {
            matches.add(new TreatmentMatch("dengue_fever", "water_bottle", DengueFeverChecker.INSTANCE));
        }
        if (item == ExampleMod.ACETAMINOPHEN.get()) {
            // ACETAMINOPHEN serves dengue_fever here and echinococcosis below, both under the
            // acetaminophen flag.
            matches.add(new TreatmentMatch("dengue_fever", "acetaminophen", DengueFeverChecker.INSTANCE));
        }

        // Malaria (말라리아)
        if (item == ExampleMod.ARTEMETHER.get()) {
            // Malaria at stage 2 and below needs artemether, lumefantrine and antipyretic_oral
            // together; either drug alone leaves the cure check false.
            matches.add(new TreatmentMatch("malaria", "artemether", MalariaChecker.INSTANCE));
        }
        if (item == ExampleMod.LUMEFANTRINE.get()) {
            matches.add(new TreatmentMatch("malaria", "lumefantrine", MalariaChecker.INSTANCE));
        }
        if (item == ExampleMod.ANTIPYRETIC_ORAL.get()) {
            matches.add(new TreatmentMatch("malaria", "antipyretic_oral", MalariaChecker.INSTANCE));
        }

        // Salmonella (살모넬라)
        if (item == Items.f_42589_) {
            matches.add(new TreatmentMatch("salmonella", "water_bottle", SalmonellaChecker.INSTANCE));
        }
        if (item == ExampleMod.ANTIEMETIC.get()) {
            matches.add(new TreatmentMatch("salmonella", "antiemetic", SalmonellaChecker.INSTANCE));
        }
        if (item == ExampleMod.STOMACH_MEDICINE.get()) {
            // STOMACH_MEDICINE, ANTIEMETIC and Items.f_42589_ are each listed for both salmonella
            // and campylobacter, so a player with both diseases advances both with every dose.
            matches.add(new TreatmentMatch("salmonella", "stomach_medicine", SalmonellaChecker.INSTANCE));
        }

        // Campylobacter (캄필로박터)
        if (item == Items.f_42589_) {
            matches.add(new TreatmentMatch("campylobacter", "water_bottle", CampylobacterChecker.INSTANCE));
        }
        if (item == ExampleMod.ANTIEMETIC.get()) {
            matches.add(new TreatmentMatch("campylobacter", "antiemetic", CampylobacterChecker.INSTANCE));
        }
        if (item == ExampleMod.STOMACH_MEDICINE.get()) {
            matches.add(new TreatmentMatch("campylobacter", "stomach_medicine", CampylobacterChecker.INSTANCE));
        }

        // Norovirus (노로바이러스)
        if (item == Items.f_42589_) {
            // Always water_1 here; applyOralMedicine rewrites it to water_2 or water_3 from the
            // flags already stored before anything is written.
            matches.add(new TreatmentMatch("norovirus", "water_1", NorovirusChecker.INSTANCE));
        }
        if (item == ExampleMod.ANTIEMETIC.get()) {
            matches.add(new TreatmentMatch("norovirus", "antiemetic", NorovirusChecker.INSTANCE));
        }

        // Echinococcosis (에키노코쿠스증)
        if (item == ExampleMod.ALBENDAZOLE.get()) {
            // Echinococcosis stage 2 and below needs albendazole and acetaminophen; its stage 3
            // branch swaps both for IV forms and adds surgery.
            matches.add(new TreatmentMatch("echinococcosis", "albendazole", EchinococcosisChecker.INSTANCE));
        }
        if (item == ExampleMod.ACETAMINOPHEN.get()) {
            matches.add(new TreatmentMatch("echinococcosis", "acetaminophen", EchinococcosisChecker.INSTANCE));
        }

        // Psittacosis (앵무새열)
        if (item == ExampleMod.DOXYCYCLINE_ORAL.get()) {
            // doxycycline_oral is distinct from the doxycycline_iv flag that the IV table records
            // for psittacosis, cholera and mycoplasma.
            matches.add(new TreatmentMatch("psittacosis", "doxycycline_oral", PsittacosisChecker.INSTANCE));
        }
        if (item == ExampleMod.COUGH_SUPPRESSANT.get()) {
            matches.add(new TreatmentMatch("psittacosis", "cough_suppressant", PsittacosisChecker.INSTANCE));
        }

        // MI (심근경색)
        if (item == ExampleMod.PAINKILLER_ORAL.get()) {
            // PAINKILLER_ORAL is recorded as painkiller for cellulitis but as painkiller_oral for
            // myocardial_infarction and anisakiasis, matching what each checker reads.
            matches.add(new TreatmentMatch("myocardial_infarction", "painkiller_oral", MyocardialInfarctionChecker.INSTANCE));
        }
        if (item == ExampleMod.NITROGLYCERIN.get()) {
            // The myocardial infarction stage 2 branch also needs heparin_inj, metoprolol_inj,
            // surgery, an oxygen concentrator and a medical bed, so this oral pair alone never
            // completes it.
            matches.add(new TreatmentMatch("myocardial_infarction", "nitroglycerin", MyocardialInfarctionChecker.INSTANCE));
        }

        // Anisakiasis (아니사키스)
        if (item == ExampleMod.PAINKILLER_ORAL.get()) {
            matches.add(new TreatmentMatch("anisakiasis", "painkiller_oral", AnisakiasisChecker.INSTANCE));
        }
        if (item == ExampleMod.ANTIEMETIC.get()) {
            matches.add(new TreatmentMatch("anisakiasis", "antiemetic", AnisakiasisChecker.INSTANCE));
        }

        return matches;
    }

    /**
     * Injection counterpart of findOralTreatments, with the same identity comparison, fan-out and
     * ordering rules. ANTIPYRETIC_INJECTION alone is matched for mumps, mycoplasma, measles,
     * japanese_encephalitis, dengue_fever, malaria, norovirus and sars, always as antipyretic_inj.
     */
    private static List<TreatmentMatch> findInjectionTreatments(Item item) {
        List<TreatmentMatch> matches = new ArrayList<>();

        // Cellulitis (봉와직염)
        if (item == ExampleMod.PAINKILLER_INJECTION.get()) {
            // PAINKILLER_INJECTION is also matched for myocardial_infarction and anisakiasis
            // below, each as painkiller_inj.
            matches.add(new TreatmentMatch("cellulitis", "painkiller_inj", CellulitisChecker.INSTANCE));
        }

        // Tuberculosis (결핵)
        if (item == ExampleMod.ISONIAZID_INJECTION.get()) {
            // isoniazid_inj is shared with plague. For both diseases it is the stage 3 replacement
            // for oral isoniazid, while rifampicin and pyrazinamide stay oral.
            matches.add(new TreatmentMatch("tuberculosis", "isoniazid_inj", TuberculosisChecker.INSTANCE));
        }

        // Milk Allergy (우유알레르기)
        if (item == ExampleMod.EPINEPHRINE_INJECTION.get()) {
            // A single epinephrine injection is the whole stage 3 requirement for milk allergy, so
            // this dose cures at once in applyInjection.
            matches.add(new TreatmentMatch("milk_allergy", "epinephrine_inj", MilkAllergyChecker.INSTANCE));
        }

        // Tetanus (파상풍)
        if (item == ExampleMod.SEDATIVE_INJECTION.get()) {
            matches.add(new TreatmentMatch("tetanus", "sedative_inj", TetanusChecker.INSTANCE));
        }
        if (item == ExampleMod.PENICILLIN_INJECTION.get()) {
            matches.add(new TreatmentMatch("tetanus", "penicillin_inj", TetanusChecker.INSTANCE));
        }
        if (item == ExampleMod.TETANUS_IMMUNOGLOBULIN_INJECTION.get()) {
            // Tetanus needs all three of sedative_inj, penicillin_inj and tig_inj, from three
            // different items, plus a medical bed from stage 3 on.
            matches.add(new TreatmentMatch("tetanus", "tig_inj", TetanusChecker.INSTANCE));
        }

        // Plague (페스트)
        if (item == ExampleMod.ISONIAZID_INJECTION.get()) {
            matches.add(new TreatmentMatch("plague", "isoniazid_inj", PlagueChecker.INSTANCE));
        }

        // Mumps (유행성이하선염)
        if (item == ExampleMod.ANTIPYRETIC_INJECTION.get()) {
            matches.add(new TreatmentMatch("mumps", "antipyretic_inj", MumpsChecker.INSTANCE));
        }

        // Mycoplasma Pneumoniae (마이코플라스마 폐렴)
        if (item == ExampleMod.ANTIPYRETIC_INJECTION.get()) {
            matches.add(new TreatmentMatch("mycoplasma", "antipyretic_inj", MycoplasmaChecker.INSTANCE));
        }

        // Measles (홍역)
        if (item == ExampleMod.ANTIPYRETIC_INJECTION.get()) {
            matches.add(new TreatmentMatch("measles", "antipyretic_inj", MeaslesChecker.INSTANCE));
        }

        // Economy Class Syndrome (이코노미 클래스 증후군)
        if (item == ExampleMod.HEPARIN_INJECTION.get()) {
            // heparin_inj is also recorded for myocardial_infarction below.
            matches.add(new TreatmentMatch("economy_class", "heparin_inj", EconomyClassChecker.INSTANCE));
        }

        // Rabies (광견병) - 3회 접종 추적
        if (item == ExampleMod.RABIES_IMMUNOGLOBULIN_INJECTION.get()) {
            // Always rig_inj_1 here; applyInjection advances it to rig_inj_2 or rig_inj_3, or
            // skips it, depending on the rabies flags already stored.
            matches.add(new TreatmentMatch("rabies", "rig_inj_1", RabiesChecker.INSTANCE));
        }

        // Japanese Encephalitis (일본뇌염)
        if (item == ExampleMod.ANTIPYRETIC_INJECTION.get()) {
            matches.add(new TreatmentMatch("japanese_encephalitis", "antipyretic_inj", JapaneseEncephalitisChecker.INSTANCE));
        }

        // Dengue Fever (뎅기열)
        if (item == ExampleMod.ANTIPYRETIC_INJECTION.get()) {
            matches.add(new TreatmentMatch("dengue_fever", "antipyretic_inj", DengueFeverChecker.INSTANCE));
        }

        // Malaria (말라리아)
        if (item == ExampleMod.ANTIPYRETIC_INJECTION.get()) {
            matches.add(new TreatmentMatch("malaria", "antipyretic_inj", MalariaChecker.INSTANCE));
        }

        // Norovirus (노로바이러스)
        if (item == ExampleMod.ANTIPYRETIC_INJECTION.get()) {
            matches.add(new TreatmentMatch("norovirus", "antipyretic_inj", NorovirusChecker.INSTANCE));
        }

        // MI (심근경색)
        if (item == ExampleMod.HEPARIN_INJECTION.get()) {
            matches.add(new TreatmentMatch("myocardial_infarction", "heparin_inj", MyocardialInfarctionChecker.INSTANCE));
        }
        if (item == ExampleMod.METOPROLOL_INJECTION.get()) {
            // metoprolol_inj is required by both myocardial infarction branches, unlike
            // heparin_inj, which only the stage 2 branch reads.
            matches.add(new TreatmentMatch("myocardial_infarction", "metoprolol_inj", MyocardialInfarctionChecker.INSTANCE));
        }

        // MI painkiller (also used for cellulitis)
        if (item == ExampleMod.PAINKILLER_INJECTION.get()) {
            matches.add(new TreatmentMatch("myocardial_infarction", "painkiller_inj", MyocardialInfarctionChecker.INSTANCE));
        }

        // SARS (SARS)
        if (item == ExampleMod.ANTIPYRETIC_INJECTION.get()) {
            matches.add(new TreatmentMatch("sars", "antipyretic_inj", SarsChecker.INSTANCE));
        }

        // Anisakiasis (아니사키스)
        if (item == ExampleMod.PAINKILLER_INJECTION.get()) {
            matches.add(new TreatmentMatch("anisakiasis", "painkiller_inj", AnisakiasisChecker.INSTANCE));
        }
        if (item == ExampleMod.ANTIHISTAMINE_INJECTION.get()) {
            // antihistamine_inj is read only by the anisakiasis stage 3 branch.
            matches.add(new TreatmentMatch("anisakiasis", "antihistamine_inj", AnisakiasisChecker.INSTANCE));
        }

        return matches;
    }

    /**
     * IV counterpart of the other tables, used only by applyIVDrip. IV_CLEAN_WATER fans out to
     * cholera, smallpox, salmonella, campylobacter and norovirus. IV_MAGIC_POTION_3 fans out to
     * ore_disease, zombie_disease, crohns, ebola, measles, rabies and sars, each time as
     * magic_potion_3_iv.
     */
    private static List<TreatmentMatch> findIVTreatments(Item item) {
        List<TreatmentMatch> matches = new ArrayList<>();

        // Cellulitis
        if (item == ExampleMod.IV_VANCOMYCIN.get()) {
            matches.add(new TreatmentMatch("cellulitis", "vancomycin_iv", CellulitisChecker.INSTANCE));
        }

        // Cholera
        if (item == ExampleMod.IV_DOXYCYCLINE.get()) {
            matches.add(new TreatmentMatch("cholera", "doxycycline_iv", CholeraChecker.INSTANCE));
        }
        if (item == ExampleMod.IV_CLEAN_WATER.get()) {
            matches.add(new TreatmentMatch("cholera", "clean_water_iv", CholeraChecker.INSTANCE));
        }

        // Beriberi (각기병)
        if (item == ExampleMod.IV_VITAMIN_B1.get()) {
            // Beriberi needs only this flag, so at stage 2 and below one bag cures immediately.
            matches.add(new TreatmentMatch("beriberi", "vitamin_b1_iv", BeriberiChecker.INSTANCE));
        }

        // Smallpox
        if (item == ExampleMod.IV_CLEAN_WATER.get()) {
            matches.add(new TreatmentMatch("smallpox", "clean_water_iv", SmallpoxChecker.INSTANCE));
        }
        if (item == ExampleMod.IV_MAGIC_POTION_1.get()) {
            // IV_MAGIC_POTION_1 is also recorded for ebola, polio and sars under
            // magic_potion_1_iv.
            matches.add(new TreatmentMatch("smallpox", "magic_potion_1_iv", SmallpoxChecker.INSTANCE));
        }

        // Ore disease
        if (item == ExampleMod.IV_MAGIC_POTION_2.get()) {
            matches.add(new TreatmentMatch("ore_disease", "magic_potion_2_iv", OreDiseaseChecker.INSTANCE));
        }
        if (item == ExampleMod.IV_MAGIC_POTION_3.get()) {
            matches.add(new TreatmentMatch("ore_disease", "magic_potion_3_iv", OreDiseaseChecker.INSTANCE));
        }

        // Zombie Disease (좀비병)
        if (item == ExampleMod.IV_MAGIC_POTION_3.get()) {
            matches.add(new TreatmentMatch("zombie_disease", "magic_potion_3_iv", ZombieDiseaseChecker.INSTANCE));
        }
        if (item == ExampleMod.IV_MAGIC_POTION_4.get()) {
            matches.add(new TreatmentMatch("zombie_disease", "magic_potion_4_iv", ZombieDiseaseChecker.INSTANCE));
        }

        // Crohn's Disease (크론병)
        if (item == ExampleMod.IV_MAGIC_POTION_3.get()) {
            matches.add(new TreatmentMatch("crohns", "magic_potion_3_iv", CrohnsChecker.INSTANCE));
        }
        if (item == ExampleMod.IV_MAGIC_POTION_5.get()) {
            // IV_MAGIC_POTION_5 reaches crohns, measles, polio, japanese_encephalitis and sars as
            // magic_potion_5_iv.
            matches.add(new TreatmentMatch("crohns", "magic_potion_5_iv", CrohnsChecker.INSTANCE));
        }

        // Mumps (유행성이하선염)
        if (item == ExampleMod.IV_MAGIC_POTION_4.get()) {
            // IV_MAGIC_POTION_4 reaches zombie_disease, mumps, japanese_encephalitis and
            // dengue_fever as magic_potion_4_iv.
            matches.add(new TreatmentMatch("mumps", "magic_potion_4_iv", MumpsChecker.INSTANCE));
        }

        // Mycoplasma Pneumoniae (마이코플라스마 폐렴)
        if (item == ExampleMod.IV_AZITHROMYCIN.get()) {
            matches.add(new TreatmentMatch("mycoplasma", "azithromycin_iv", MycoplasmaChecker.INSTANCE));
        }
        if (item == ExampleMod.IV_DOXYCYCLINE.get()) {
            matches.add(new TreatmentMatch("mycoplasma", "doxycycline_iv", MycoplasmaChecker.INSTANCE));
        }

        // COVID-19 (코로나19)
        if (item == ExampleMod.IV_REMDESIVIR.get()) {
            matches.add(new TreatmentMatch("covid", "remdesivir_iv", CovidChecker.INSTANCE));
        }
        if (item == ExampleMod.IV_DEXAMETHASONE.get()) {
            matches.add(new TreatmentMatch("covid", "dexamethasone_iv", CovidChecker.INSTANCE));
        }

        // Ebola (에볼라)
        if (item == ExampleMod.IV_MAGIC_POTION_1.get()) {
            matches.add(new TreatmentMatch("ebola", "magic_potion_1_iv", EbolaChecker.INSTANCE));
        }
        if (item == ExampleMod.IV_MAGIC_POTION_3.get()) {
            matches.add(new TreatmentMatch("ebola", "magic_potion_3_iv", EbolaChecker.INSTANCE));
        }

        // Measles (홍역)
        if (item == ExampleMod.IV_MAGIC_POTION_5.get()) {
            matches.add(new TreatmentMatch("measles", "magic_potion_5_iv", MeaslesChecker.INSTANCE));
        }
        if (item == ExampleMod.IV_MAGIC_POTION_3.get()) {
            matches.add(new TreatmentMatch("measles", "magic_potion_3_iv", MeaslesChecker.INSTANCE));
        }

        // Polio (소아마비)
        if (item == ExampleMod.IV_MAGIC_POTION_5.get()) {
            matches.add(new TreatmentMatch("polio", "magic_potion_5_iv", PolioChecker.INSTANCE));
        }
        if (item == ExampleMod.IV_MAGIC_POTION_1.get()) {
            matches.add(new TreatmentMatch("polio", "magic_potion_1_iv", PolioChecker.INSTANCE));
        }

        // Cancer (암)
        if (item == ExampleMod.IV_ANTICANCER.get()) {
            matches.add(new TreatmentMatch("cancer", "anticancer_iv", CancerChecker.INSTANCE));
        }

        // Rabies (광견병)
        if (item == ExampleMod.IV_MAGIC_POTION_3.get()) {
            matches.add(new TreatmentMatch("rabies", "magic_potion_3_iv", RabiesChecker.INSTANCE));
        }

        // Japanese Encephalitis (일본뇌염)
        if (item == ExampleMod.IV_MAGIC_POTION_5.get()) {
            matches.add(new TreatmentMatch("japanese_encephalitis", "magic_potion_5_iv", JapaneseEncephalitisChecker.INSTANCE));
        }
        if (item == ExampleMod.IV_MAGIC_POTION_4.get()) {
            matches.add(new TreatmentMatch("japanese_encephalitis", "magic_potion_4_iv", JapaneseEncephalitisChecker.INSTANCE));
        }

        // Dengue Fever (뎅기열)
        if (item == ExampleMod.IV_ACETAMINOPHEN.get()) {
            matches.add(new TreatmentMatch("dengue_fever", "acetaminophen_iv", DengueFeverChecker.INSTANCE));
        }
        if (item == ExampleMod.IV_MAGIC_POTION_4.get()) {
            matches.add(new TreatmentMatch("dengue_fever", "magic_potion_4_iv", DengueFeverChecker.INSTANCE));
        }

        // Malaria (말라리아)
        if (item == ExampleMod.IV_ARTESUNATE.get()) {
            matches.add(new TreatmentMatch("malaria", "artesunate_iv", MalariaChecker.INSTANCE));
        }
        if (item == ExampleMod.IV_MEFLOQUINE.get()) {
            matches.add(new TreatmentMatch("malaria", "mefloquine_iv", MalariaChecker.INSTANCE));
        }
        if (item == ExampleMod.BLOOD_PACK.get()) {
            // BLOOD_PACK goes through the IV table and is stored as blood_transfusion, which only
            // the malaria stage 3 branch reads.
            matches.add(new TreatmentMatch("malaria", "blood_transfusion", MalariaChecker.INSTANCE));
        }

        // Salmonella (살모넬라)
        if (item == ExampleMod.IV_CIPROFLOXACIN.get()) {
            matches.add(new TreatmentMatch("salmonella", "ciprofloxacin_iv", SalmonellaChecker.INSTANCE));
        }
        if (item == ExampleMod.IV_CLEAN_WATER.get()) {
            matches.add(new TreatmentMatch("salmonella", "clean_water_iv", SalmonellaChecker.INSTANCE));
        }

        // Campylobacter (캄필로박터)
        if (item == ExampleMod.IV_AZITHROMYCIN.get()) {
            matches.add(new TreatmentMatch("campylobacter", "azithromycin_iv", CampylobacterChecker.INSTANCE));
        }
        if (item == ExampleMod.IV_CLEAN_WATER.get()) {
            matches.add(new TreatmentMatch("campylobacter", "clean_water_iv", CampylobacterChecker.INSTANCE));
        }

        // Norovirus (노로바이러스)
        if (item == ExampleMod.IV_CLEAN_WATER.get()) {
            matches.add(new TreatmentMatch("norovirus", "clean_water_iv", NorovirusChecker.INSTANCE));
        }

        // Echinococcosis (에키노코쿠스증)
        if (item == ExampleMod.IV_MEBENDAZOLE.get()) {
            matches.add(new TreatmentMatch("echinococcosis", "mebendazole_iv", EchinococcosisChecker.INSTANCE));
        }
        if (item == ExampleMod.IV_ACETAMINOPHEN.get()) {
            matches.add(new TreatmentMatch("echinococcosis", "acetaminophen_iv", EchinococcosisChecker.INSTANCE));
        }

        // Psittacosis (앵무새열)
        if (item == ExampleMod.IV_DOXYCYCLINE.get()) {
            matches.add(new TreatmentMatch("psittacosis", "doxycycline_iv", PsittacosisChecker.INSTANCE));
        }

        // MI (심근경색)
        if (item == ExampleMod.IV_NITROGLYCERIN.get()) {
            // nitroglycerin_iv is read only by the myocardial infarction stage 3 branch; the stage
            // 2 branch reads the oral nitroglycerin flag instead.
            matches.add(new TreatmentMatch("myocardial_infarction", "nitroglycerin_iv", MyocardialInfarctionChecker.INSTANCE));
        }

        // SARS (SARS)
        if (item == ExampleMod.IV_MAGIC_POTION_1.get()) {
            matches.add(new TreatmentMatch("sars", "magic_potion_1_iv", SarsChecker.INSTANCE));
        }
        if (item == ExampleMod.IV_MAGIC_POTION_3.get()) {
            matches.add(new TreatmentMatch("sars", "magic_potion_3_iv", SarsChecker.INSTANCE));
        }
        if (item == ExampleMod.IV_MAGIC_POTION_5.get()) {
            matches.add(new TreatmentMatch("sars", "magic_potion_5_iv", SarsChecker.INSTANCE));
        }

        return matches;
    }

    // ── 질병별 DiseaseChecker 구현 ──────────────────────────────────

    private static final Map<String, DiseaseChecker> CHECKERS = new HashMap<>();

    static {
        // Registry used by checkCure to turn a disease key string into its checker; each checker
        // enum in this class is registered once. Keys must equal the diseaseKey strings used in
        // the tables and in the medicalmod_treatment_ compound names, or checkCure silently does
        // nothing. The map is filled only here, in static initialisation.
        CHECKERS.put("anisakiasis", AnisakiasisChecker.INSTANCE);
        CHECKERS.put("beriberi", BeriberiChecker.INSTANCE);
        CHECKERS.put("campylobacter", CampylobacterChecker.INSTANCE);
        CHECKERS.put("cancer", CancerChecker.INSTANCE);
        CHECKERS.put("cellulitis", CellulitisChecker.INSTANCE);
        CHECKERS.put("cholera", CholeraChecker.INSTANCE);
        CHECKERS.put("cold", ColdChecker.INSTANCE);
        CHECKERS.put("covid", CovidChecker.INSTANCE);
        CHECKERS.put("crohns", CrohnsChecker.INSTANCE);
        CHECKERS.put("dengue_fever", DengueFeverChecker.INSTANCE);
        CHECKERS.put("ebola", EbolaChecker.INSTANCE);
        CHECKERS.put("echinococcosis", EchinococcosisChecker.INSTANCE);
        CHECKERS.put("economy_class", EconomyClassChecker.INSTANCE);
        CHECKERS.put("influenza", InfluenzaChecker.INSTANCE);
        CHECKERS.put("japanese_encephalitis", JapaneseEncephalitisChecker.INSTANCE);
        CHECKERS.put("malaria", MalariaChecker.INSTANCE);
        CHECKERS.put("measles", MeaslesChecker.INSTANCE);
        CHECKERS.put("milk_allergy", MilkAllergyChecker.INSTANCE);
        CHECKERS.put("mumps", MumpsChecker.INSTANCE);
        CHECKERS.put("mycoplasma", MycoplasmaChecker.INSTANCE);
        CHECKERS.put("myocardial_infarction", MyocardialInfarctionChecker.INSTANCE);
        CHECKERS.put("norovirus", NorovirusChecker.INSTANCE);
        CHECKERS.put("ore_disease", OreDiseaseChecker.INSTANCE);
        CHECKERS.put("plague", PlagueChecker.INSTANCE);
        CHECKERS.put("polio", PolioChecker.INSTANCE);
        CHECKERS.put("psittacosis", PsittacosisChecker.INSTANCE);
        CHECKERS.put("ptsd", PTSDChecker.INSTANCE);
        CHECKERS.put("rabies", RabiesChecker.INSTANCE);
        CHECKERS.put("salmonella", SalmonellaChecker.INSTANCE);
        CHECKERS.put("sars", SarsChecker.INSTANCE);
        CHECKERS.put("smallpox", SmallpoxChecker.INSTANCE);
        CHECKERS.put("tetanus", TetanusChecker.INSTANCE);
        CHECKERS.put("tuberculosis", TuberculosisChecker.INSTANCE);
        CHECKERS.put("yellow_fever", YellowFeverChecker.INSTANCE);
        CHECKERS.put("zombie_disease", ZombieDiseaseChecker.INSTANCE);
    }

    /**
     * Guarded cure attempt by key. An unknown key or a disease the player lacks returns without
     * touching flags. The order matters: the infection check comes first so leftover flags cannot
     * trigger cure on a disease that is not present. After cure, flags are wiped whatever the
     * outcome, and the cured message is sent only if isInfected now reports false.
     */
    public static void checkCure(ServerPlayer sp, String diseaseKey) {
        DiseaseChecker checker = CHECKERS.get(diseaseKey);
        if (checker == null) return;
        if (!checker.isInfected(sp)) return;
        if (!checker.checkCureConditions(sp)) return;
        checker.cure(sp);
        clearTreatmentFlags(sp, diseaseKey);
        if (!checker.isInfected(sp)) sp.m_213846_(Component.m_237115_("message.medicalmod.treatment.disease_cured").m_130940_(ChatFormatting.GREEN));
    }

    /**
     * Public route for recording a flag by name, including names no item table produces, such as
     * surgery, radiation_treatment and shock_therapy, followed by a guarded cure attempt. Unlike
     * the apply methods, it writes before checking infection, so a flag can be stored for a
     * disease the player lacks. It then stays until that compound is cleared.
     */
    public static void setTreatmentFlagPublic(ServerPlayer sp, String diseaseKey, String flagName) {
        setTreatmentFlag(sp, diseaseKey, flagName);
        checkCure(sp, diseaseKey);
    }

    /**
     * Creates the medicalmod_treatment_<diseaseKey> compound on first use, then marks flagName
     * true and stores a lastTreatmentTick entry from the player's level. Recording the same flag
     * twice changes only that tick value.
     */
    private static void setTreatmentFlag(ServerPlayer sp, String diseaseKey, String flagName) {
        CompoundTag tag = sp.getPersistentData();
        String flagsKey = "medicalmod_treatment_" + diseaseKey;
        if (!tag.m_128441_(flagsKey)) {
            tag.m_128365_(flagsKey, new CompoundTag());
        }
        CompoundTag flags = tag.m_128469_(flagsKey);
        flags.m_128379_(flagName, true);
        flags.m_128356_("lastTreatmentTick", sp.m_9236_().m_46467_());
    }

    /**
     * Reports false when the disease's compound does not exist, and does not create it, so
     * checkers can query freely without leaving empty compounds behind.
     */
    public static boolean hasTreatmentFlag(ServerPlayer sp, String diseaseKey, String flagName) {
        CompoundTag tag = sp.getPersistentData();
        String flagsKey = "medicalmod_treatment_" + diseaseKey;
        if (!tag.m_128441_(flagsKey)) return false;
        return tag.m_128469_(flagsKey).m_128471_(flagName);
    }

    /**
     * Works on the whole medicalmod_treatment_<diseaseKey> entry, so the lastTreatmentTick stored
     * beside the flags goes with them and the next dose starts a fresh compound.
     */
    public static void clearTreatmentFlags(ServerPlayer sp, String diseaseKey) {
        sp.getPersistentData().m_128473_("medicalmod_treatment_" + diseaseKey);
    }

    /**
     * Scans a box around the player's block position: dx and dz from -3 to 3, dy from -2 to 2,
     * giving 7 by 5 by 7, or 245 positions. It stops at the first concentrator found. For example,
     * a concentrator 3 blocks east and 2 up counts, while one 4 blocks east does not. Checkers
     * place this after their flag tests, so the scan runs only when the flags already hold.
     */
    public static boolean isNearOxygenConcentrator(ServerPlayer sp) {
        BlockPos playerPos = sp.m_20183_();
        // 3 blocks horizontally, 2 blocks vertically
        for (int dx = -3; dx <= 3; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dz = -3; dz <= 3; dz++) {
                    if (sp.m_9236_().m_8055_(playerPos.m_7918_(dx, dy, dz)).m_60734_() instanceof OxygenConcentratorBlock) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same 245-position box and early exit as isNearOxygenConcentrator, testing for EcmoBlock
     * instead. Covid and sars require both scans to succeed.
     */
    public static boolean isNearEcmo(ServerPlayer sp) {
        BlockPos playerPos = sp.m_20183_();
        for (int dx = -3; dx <= 3; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dz = -3; dz <= 3; dz++) {
                    if (sp.m_9236_().m_8055_(playerPos.m_7918_(dx, dy, dz)).m_60734_() instanceof EcmoBlock) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Broader than isResting: a medical bed seat counts when the block at its bed position is a
     * MedicalBedBlock or an OpeStationBlock, and an ambulance counts only when this player
     * occupies seat index 3. A seat whose bed block is anything else falls through and returns
     * false.
     */
    public static boolean isOnTherapeuticBed(ServerPlayer sp) {
        // Medical bed, OPE station, or ambulance seat 3
        if (sp.m_20202_() instanceof MedicalBedSeatEntity seat) {
            BlockPos bedPos = seat.getBedPos();
            Block block = sp.m_9236_().m_8055_(bedPos).m_60734_();
            if (block instanceof MedicalBedBlock || block instanceof OpeStationBlock) {
                return true;
            }
        }
        if (sp.m_20202_() instanceof AmbulanceEntity ambulance) {
            int seatIndex = ambulance.getSeatIndex(sp);
            return seatIndex == 3;
        }
        return false;
    }

    /**
     * Only a MedicalBedSeatEntity over a MedicalBedBlock qualifies. An OPE station or ambulance
     * seat does not, so every checker condition that calls isResting stays false there.
     */
    public static boolean isResting(ServerPlayer sp) {
        // Only a medical bed counts as resting
        if (sp.m_20202_() instanceof MedicalBedSeatEntity seat) {
            BlockPos bedPos = seat.getBedPos();
            Block block = sp.m_9236_().m_8055_(bedPos).m_60734_();
            return block instanceof MedicalBedBlock;
        }
        return false;
    }

    /**
     * Unguarded cure step used by the apply methods, which have just confirmed infection
     * themselves. After cure it wipes the disease's flags even if the infection remains, and the
     * cured message depends on a fresh isInfected call.
     */
    private static void checkAndCure(ServerPlayer sp, TreatmentMatch match) {
        if (match.checker.checkCureConditions(sp)) {
            match.checker.cure(sp);
            clearTreatmentFlags(sp, match.diseaseKey);
            if (!match.checker.isInfected(sp)) sp.m_213846_(Component.m_237115_("message.medicalmod.treatment.disease_cured").m_130940_(ChatFormatting.GREEN));
        }
    }

    /**
     * Takes the checker directly instead of looking it up in CHECKERS. Unlike checkCure, it does
     * not consult isInfected before testing cure conditions, and it clears flags and reports in
     * the same way as checkAndCure.
     */
    public static void tickCureCheck(ServerPlayer sp, String diseaseKey, DiseaseChecker checker) {
        if (checker.checkCureConditions(sp)) {
            checker.cure(sp);
            clearTreatmentFlags(sp, diseaseKey);
            if (!checker.isInfected(sp)) sp.m_213846_(Component.m_237115_("message.medicalmod.treatment.disease_cured").m_130940_(ChatFormatting.GREEN));
        }
    }

    /**
     * diseaseKey selects both the flag compound and, through the paired checker, the cure rules;
     * flagName is the boolean written into that compound. Records are immutable, so the apply
     * methods build a new one when the sequence logic advances a flag.
     */
    private record TreatmentMatch(String diseaseKey, String flagName, DiseaseChecker checker) {}

    /**
     * Contract for each disease. isInfected gates recording and messaging; checkCureConditions
     * reads stored flags, stage, bed and nearby blocks; cure applies the outcome. Callers ask
     * isInfected again after cure before announcing success, so cure may leave the infection in
     * place.
     */
    public interface DiseaseChecker {
        boolean isInfected(ServerPlayer sp);
        boolean checkCureConditions(ServerPlayer sp);
        void cure(ServerPlayer sp);
    }

    // ── Cold (감기) ────────────────────────────────────────────────
    private enum ColdChecker implements DiseaseChecker {
        /**
         * Single-constant enums give one shared instance, which the lookup tables and CHECKERS
         * both reference.
         */
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return ColdDisease.isInfected(sp); }
        /**
         * Stage 2 or lower: cold_medicine alone suffices, with no bed. Stage 3 and above need
         * antipyretic_analgesic, cough_suppressant and a medical bed, and cold_medicine no longer
         * counts. Example: at stage 3, with both flags set while standing, the cure check fails;
         * it succeeds once those flags are present and the player is seated on a medical bed.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = ColdDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "cold", "cold_medicine");
            } else {
                return hasTreatmentFlag(sp, "cold", "antipyretic_analgesic")
                    && hasTreatmentFlag(sp, "cold", "cough_suppressant")
                    && isResting(sp);
            }
        }
        /**
         * Each cure simply delegates to the disease's clearInfection. The surrounding helpers
         * decide flag clearing and messaging afterwards.
         */
        @Override public void cure(ServerPlayer sp) { ColdDisease.clearInfection(sp); }
    }

    // ── Cellulitis (봉와직염) ──────────────────────────────────────
    private enum CellulitisChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return CellulitisDisease.isInfected(sp); }
        /**
         * Both branches require a medical bed. Stage 2 and below take the oral painkiller and
         * clindamycin flags. Later stages take painkiller_inj and vancomycin_iv, so flags gathered
         * before the stage advanced do not carry over.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = CellulitisDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "cellulitis", "painkiller")
                    && hasTreatmentFlag(sp, "cellulitis", "clindamycin")
                    && isResting(sp);
            } else {
                return hasTreatmentFlag(sp, "cellulitis", "painkiller_inj")
                    && hasTreatmentFlag(sp, "cellulitis", "vancomycin_iv")
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { CellulitisDisease.clearInfection(sp); }
    }

    // ── Cholera (콜레라) ────────────────────────────────────────────
    private enum CholeraChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return CholeraDisease.isInfected(sp); }
        /**
         * At stage 2 or lower, one Items.f_42589_ dose satisfies cholera, so applyOralMedicine
         * cures it immediately. Stage 3 and above need doxycycline_iv, clean_water_iv and a
         * medical bed.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = CholeraDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "cholera", "water_bottle");
            } else {
                return hasTreatmentFlag(sp, "cholera", "doxycycline_iv")
                    && hasTreatmentFlag(sp, "cholera", "clean_water_iv")
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { CholeraDisease.clearInfection(sp); }
    }

    // ── Tuberculosis (결핵) ─────────────────────────────────────────
    private enum TuberculosisChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return TuberculosisDisease.isInfected(sp); }
        /**
         * Stage 3 and above replace oral isoniazid with isoniazid_inj but keep oral rifampicin,
         * add oral pyrazinamide, and require a medical bed. An early rifampicin dose therefore
         * still counts after the stage rises.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = TuberculosisDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "tuberculosis", "isoniazid")
                    && hasTreatmentFlag(sp, "tuberculosis", "rifampicin");
            } else {
                return hasTreatmentFlag(sp, "tuberculosis", "isoniazid_inj")
                    && hasTreatmentFlag(sp, "tuberculosis", "rifampicin")
                    && hasTreatmentFlag(sp, "tuberculosis", "pyrazinamide")
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { TuberculosisDisease.clearInfection(sp); }
    }

    // ── Beriberi (각기병) ──────────────────────────────────────────
    private enum BeriberiChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return BeriberiDisease.isInfected(sp); }
        /**
         * The same vitamin_b1_iv flag serves both branches; the higher stage only adds the medical
         * bed requirement.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = BeriberiDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "beriberi", "vitamin_b1_iv");
            } else {
                return hasTreatmentFlag(sp, "beriberi", "vitamin_b1_iv") && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { BeriberiDisease.clearInfection(sp); }
    }

    // ── PTSD ─────────────────────────────────────────────────────
    private enum PTSDChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return PTSDDisease.isInfected(sp); }
        /**
         * Stage 3 and above additionally need shock_therapy. No item table here emits it, so
         * within this class it can only be recorded through setTreatmentFlagPublic.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = PTSDDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "ptsd", "sleeping_pill")
                    && hasTreatmentFlag(sp, "ptsd", "sertraline");
            } else {
                return hasTreatmentFlag(sp, "ptsd", "sleeping_pill")
                    && hasTreatmentFlag(sp, "ptsd", "sertraline")
                    && hasTreatmentFlag(sp, "ptsd", "shock_therapy");
            }
        }
        @Override public void cure(ServerPlayer sp) { PTSDDisease.clearInfection(sp); }
    }

    // ── Smallpox (천연두) ─────────────────────────────────────────
    private enum SmallpoxChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return SmallpoxDisease.isInfected(sp); }
        /**
         * Stage 3 and above keep the oral antipyretic flag but replace the oral water flag with
         * clean_water_iv and magic_potion_1_iv. Both branches require a medical bed.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = SmallpoxDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "smallpox", "antipyretic")
                    && hasTreatmentFlag(sp, "smallpox", "water")
                    && isResting(sp);
            } else {
                return hasTreatmentFlag(sp, "smallpox", "antipyretic")
                    && hasTreatmentFlag(sp, "smallpox", "clean_water_iv")
                    && hasTreatmentFlag(sp, "smallpox", "magic_potion_1_iv")
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { SmallpoxDisease.clearInfection(sp); }
    }

    // ── Ore Disease (광증) ────────────────────────────────────────
    private enum OreDiseaseChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return OreDisease.isInfected(sp); }
        /**
         * Stage 3 and above need both IV potions, an ECMO block inside the scan box and a medical
         * bed. Because && short-circuits, the ECMO scan runs only once both IV flags are stored.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = OreDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "ore_disease", "magic_potion_2_oral")
                    && hasTreatmentFlag(sp, "ore_disease", "magic_potion_3_oral")
                    && isResting(sp);
            } else {
                return hasTreatmentFlag(sp, "ore_disease", "magic_potion_2_iv")
                    && hasTreatmentFlag(sp, "ore_disease", "magic_potion_3_iv")
                    && isNearEcmo(sp)
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { OreDisease.clearInfection(sp); }
    }

    // ── Influenza (인플루엔자) ─────────────────────────────────────
    private enum InfluenzaChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return InfluenzaDisease.isInfected(sp); }
        /**
         * Both flag lookups happen before the stage is consulted. Oseltamivir or zanamivir
         * satisfies the antiviral part, and antipyretic_analgesic is required in every stage. A
         * medical bed is added from stage 3.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = InfluenzaDisease.getCurrentStage(sp);
            boolean hasAntiviral = hasTreatmentFlag(sp, "influenza", "oseltamivir")
                                || hasTreatmentFlag(sp, "influenza", "zanamivir");
            boolean hasAntipyretic = hasTreatmentFlag(sp, "influenza", "antipyretic_analgesic");
            if (stage <= 2) {
                return hasAntiviral && hasAntipyretic;
            } else {
                return hasAntiviral && hasAntipyretic && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { InfluenzaDisease.clearInfection(sp); }
    }

    // ── Yellow Fever (황열) ───────────────────────────────────────
    private enum YellowFeverChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return YellowFeverDisease.isInfected(sp); }
        /**
         * Both stages need the antipyretic and antiemetic flags; from stage 3 a medical bed is
         * also needed. The antipyretic flag comes from ANTIPYRETIC_ORAL under the name
         * antipyretic.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = YellowFeverDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "yellow_fever", "antipyretic")
                    && hasTreatmentFlag(sp, "yellow_fever", "antiemetic");
            } else {
                return hasTreatmentFlag(sp, "yellow_fever", "antipyretic")
                    && hasTreatmentFlag(sp, "yellow_fever", "antiemetic")
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { YellowFeverDisease.clearInfection(sp); }
    }

    // ── Milk Allergy (우유알레르기) ────────────────────────────────
    private enum MilkAllergyChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return MilkAllergyDisease.isInfected(sp); }
        /**
         * Each branch needs a single flag: bilastine at stage 2 or lower, epinephrine_inj above. A
         * bilastine dose recorded earlier does not help once the stage exceeds 2.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = MilkAllergyDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "milk_allergy", "bilastine");
            } else {
                return hasTreatmentFlag(sp, "milk_allergy", "epinephrine_inj");
            }
        }
        @Override public void cure(ServerPlayer sp) { MilkAllergyDisease.clearInfection(sp); }
    }

    // ── Zombie Disease (좀비병) ───────────────────────────────────
    private enum ZombieDiseaseChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return ZombieDisease.isInfected(sp); }
        /**
         * Stage 2 or lower needs only the oral magic_potion_4. Later stages need IV potions 3 and
         * 4 plus a medical bed.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = ZombieDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "zombie_disease", "magic_potion_4");
            } else {
                return hasTreatmentFlag(sp, "zombie_disease", "magic_potion_3_iv")
                    && hasTreatmentFlag(sp, "zombie_disease", "magic_potion_4_iv")
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { ZombieDisease.clearInfection(sp); }
    }

    // ── Crohn's Disease (크론병) ─────────────────────────────────
    private enum CrohnsChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return CrohnsDisease.isInfected(sp); }
        /**
         * No stage is read, so crohns always needs IV potions 3 and 5 and a medical bed.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            return hasTreatmentFlag(sp, "crohns", "magic_potion_3_iv")
                && hasTreatmentFlag(sp, "crohns", "magic_potion_5_iv")
                && isResting(sp);
        }
        @Override public void cure(ServerPlayer sp) { CrohnsDisease.clearInfection(sp); }
    }

    // ── Plague (페스트) ────────────────────────────────────────
    private enum PlagueChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return PlagueDisease.isInfected(sp); }
        /**
         * Stage 2 or lower needs the four oral drugs. Stage 3 and above replace oral isoniazid
         * with isoniazid_inj, keep the other three oral flags, and add a medical bed.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = PlagueDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "plague", "isoniazid")
                    && hasTreatmentFlag(sp, "plague", "rifampicin")
                    && hasTreatmentFlag(sp, "plague", "pyrazinamide")
                    && hasTreatmentFlag(sp, "plague", "ethambutol");
            } else {
                return hasTreatmentFlag(sp, "plague", "isoniazid_inj")
                    && hasTreatmentFlag(sp, "plague", "rifampicin")
                    && hasTreatmentFlag(sp, "plague", "pyrazinamide")
                    && hasTreatmentFlag(sp, "plague", "ethambutol")
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { PlagueDisease.clearInfection(sp); }
    }

    // ── Tetanus (파상풍) ───────────────────────────────────────
    private enum TetanusChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return TetanusDisease.isInfected(sp); }
        /**
         * The three injections form a shared base; stages 2 and below return it as is, while
         * higher stages also require a medical bed.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = TetanusDisease.getCurrentStage(sp);
            boolean base = hasTreatmentFlag(sp, "tetanus", "sedative_inj")
                && hasTreatmentFlag(sp, "tetanus", "penicillin_inj")
                && hasTreatmentFlag(sp, "tetanus", "tig_inj");
            if (stage <= 2) return base;
            return base && isResting(sp);
        }
        @Override public void cure(ServerPlayer sp) { TetanusDisease.clearInfection(sp); }
    }

    // ── Mumps (유행성이하선염) ─────────────────────────────────
    private enum MumpsChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return MumpsDisease.isInfected(sp); }
        /**
         * Both branches need a medical bed. Stage 2 and below use antipyretic_analgesic and
         * water_bottle; higher stages use magic_potion_4_iv and antipyretic_inj.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = MumpsDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "mumps", "antipyretic_analgesic")
                    && hasTreatmentFlag(sp, "mumps", "water_bottle")
                    && isResting(sp);
            } else {
                return hasTreatmentFlag(sp, "mumps", "magic_potion_4_iv")
                    && hasTreatmentFlag(sp, "mumps", "antipyretic_inj")
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { MumpsDisease.clearInfection(sp); }
    }

    // ── Mycoplasma Pneumoniae (마이코플라스마 폐렴) ──────────────────────
    private enum MycoplasmaChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return MycoplasmaPneumoniaDisease.isInfected(sp); }
        /**
         * Stage 2 or lower needs three oral flags and no bed. Stage 3 and above switch to
         * azithromycin_iv, doxycycline_iv and antipyretic_inj, plus a medical bed.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = MycoplasmaPneumoniaDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "mycoplasma", "azithromycin")
                    && hasTreatmentFlag(sp, "mycoplasma", "cough_suppressant")
                    && hasTreatmentFlag(sp, "mycoplasma", "antipyretic_oral");
            } else {
                return hasTreatmentFlag(sp, "mycoplasma", "azithromycin_iv")
                    && hasTreatmentFlag(sp, "mycoplasma", "doxycycline_iv")
                    && hasTreatmentFlag(sp, "mycoplasma", "antipyretic_inj")
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { MycoplasmaPneumoniaDisease.clearInfection(sp); }
    }

    // ── COVID-19 (코로나19) ────────────────────────────────
    private enum CovidChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return CovidDisease.isInfected(sp); }
        /**
         * Stage 3 and above require both an oxygen concentrator and an ECMO block within the same
         * 7 by 5 by 7 box around the player while on a medical bed, besides remdesivir_iv and
         * dexamethasone_iv. For example, a bed with a concentrator 2 blocks away and an ECMO 5
         * blocks away fails.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = CovidDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "covid", "xocova")
                    && hasTreatmentFlag(sp, "covid", "water_bottle")
                    && hasTreatmentFlag(sp, "covid", "antipyretic_oral");
            } else {
                return hasTreatmentFlag(sp, "covid", "remdesivir_iv")
                    && hasTreatmentFlag(sp, "covid", "dexamethasone_iv")
                    && isNearOxygenConcentrator(sp)
                    && isNearEcmo(sp)
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { CovidDisease.clearInfection(sp); }
    }

    // ── Ebola (에볼라) ───────────────────────────────────────────
    private enum EbolaChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return EbolaDisease.isInfected(sp); }
        /**
         * Stage 3 and above keep the oral avigan flag, add IV potions 1 and 3, and require a
         * nearby oxygen concentrator but no bed.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = EbolaDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "ebola", "avigan")
                    && hasTreatmentFlag(sp, "ebola", "water_bottle");
            } else {
                return hasTreatmentFlag(sp, "ebola", "avigan")
                    && hasTreatmentFlag(sp, "ebola", "magic_potion_1_iv")
                    && hasTreatmentFlag(sp, "ebola", "magic_potion_3_iv")
                    && isNearOxygenConcentrator(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { EbolaDisease.clearInfection(sp); }
    }

    // ── Measles (홍역) ───────────────────────────────────────────
    private enum MeaslesChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return MeaslesDisease.isInfected(sp); }
        /**
         * Stage 2 or lower needs the oral potion 5, antipyretic and cough suppressant. Higher
         * stages need IV potions 5 and 3, antipyretic_inj, a nearby oxygen concentrator and a
         * medical bed.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = MeaslesDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "measles", "magic_potion_5")
                    && hasTreatmentFlag(sp, "measles", "antipyretic_oral")
                    && hasTreatmentFlag(sp, "measles", "cough_suppressant");
            } else {
                return hasTreatmentFlag(sp, "measles", "magic_potion_5_iv")
                    && hasTreatmentFlag(sp, "measles", "magic_potion_3_iv")
                    && hasTreatmentFlag(sp, "measles", "antipyretic_inj")
                    && isNearOxygenConcentrator(sp)
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { MeaslesDisease.clearInfection(sp); }
    }

    // ── Polio (소아마비) ─────────────────────────────────────────
    private enum PolioChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return PolioDisease.isInfected(sp); }
        /**
         * Stage 2 or lower needs magic_potion_5 and antipyretic_oral. Higher stages need IV
         * potions 5 and 1, a nearby oxygen concentrator and a medical bed.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = PolioDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "polio", "magic_potion_5")
                    && hasTreatmentFlag(sp, "polio", "antipyretic_oral");
            } else {
                return hasTreatmentFlag(sp, "polio", "magic_potion_5_iv")
                    && hasTreatmentFlag(sp, "polio", "magic_potion_1_iv")
                    && isNearOxygenConcentrator(sp)
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { PolioDisease.clearInfection(sp); }
    }

    // ── Economy Class Syndrome (이코노미 클래스 증후군) ────────
    private enum EconomyClassChecker implements DiseaseChecker {
        INSTANCE;
        /**
         * One Random shared by the enum, drawn only when a stage 3 or higher cure is attempted.
         */
        private static final Random RAND = new Random();
        @Override public boolean isInfected(ServerPlayer sp) { return EconomyClassSyndromeDisease.isInfected(sp); }
        /**
         * heparin_inj and warfarin are needed in every stage, and stage 3 and above add a medical
         * bed. Passing this check does not guarantee removal; cure can still fail at high stages.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = EconomyClassSyndromeDisease.getCurrentStage(sp);
            boolean base = hasTreatmentFlag(sp, "economy_class", "heparin_inj")
                && hasTreatmentFlag(sp, "economy_class", "warfarin");
            if (stage <= 2) return base;
            return base && isResting(sp);
        }
        @Override public void cure(ServerPlayer sp) {
            int stage = EconomyClassSyndromeDisease.getCurrentStage(sp);
            // The stage is read again at cure time. For stage 3 or above, nextDouble returns a
            // value in [0, 1), so values below 0.2 fail about one attempt in five. On failure, the
            // treatment_failed message key is used, the 999.0f call on the player runs, and the
            // method returns without clearInfection. The caller then still wipes heparin_inj and
            // warfarin, and because isInfected stays true no cured message follows.
            if (stage >= 3 && RAND.nextDouble() < 0.2) {
                sp.m_213846_(Component.m_237115_("message.medicalmod.treatment.treatment_failed").m_130940_(ChatFormatting.DARK_RED));
                sp.m_6469_(sp.m_269291_().m_269425_(), 999.0f);
                return;
            }
            EconomyClassSyndromeDisease.clearInfection(sp);
        }
    }

    // ── Cancer (암) ─────────────────────────────────────────────
    private enum CancerChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return CancerDisease.isInfected(sp); }
        /**
         * surgery is required at every stage, and radiation_treatment is added from stage 3. No
         * item table emits either, so they are recorded only through setTreatmentFlagPublic within
         * this class.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = CancerDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "cancer", "anticancer_oral")
                    && hasTreatmentFlag(sp, "cancer", "surgery")
                    && isResting(sp);
            } else {
                return hasTreatmentFlag(sp, "cancer", "anticancer_iv")
                    && hasTreatmentFlag(sp, "cancer", "surgery")
                    && hasTreatmentFlag(sp, "cancer", "radiation_treatment")
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { CancerDisease.clearInfection(sp); }
    }

    // ── Rabies (광견병) ─────────────────────────────────────────
    private enum RabiesChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return RabiesDisease.isInfected(sp); }
        /**
         * At stage 2 or lower, the first immunoglobulin injection cures on its own. Stage 3 and
         * above need all three sequenced injections plus magic_potion_3_iv and a medical bed.
         * Trace: a stage 3 player on a medical bed who already has the IV potion is cured by the
         * third injection, when rig_inj_3 is written and checkAndCure runs.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = RabiesDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "rabies", "rig_inj_1");
            } else {
                return hasTreatmentFlag(sp, "rabies", "rig_inj_1")
                    && hasTreatmentFlag(sp, "rabies", "rig_inj_2")
                    && hasTreatmentFlag(sp, "rabies", "rig_inj_3")
                    && hasTreatmentFlag(sp, "rabies", "magic_potion_3_iv")
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { RabiesDisease.clearInfection(sp); }
    }

    // ── Japanese Encephalitis (일본뇌염) ────────────────────────
    private enum JapaneseEncephalitisChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return JapaneseEncephalitisDisease.isInfected(sp); }
        /**
         * Stage 2 or lower needs oral potion 3, antipyretic_oral and antiemetic. Higher stages
         * need antipyretic_inj, IV potions 5 and 4, a nearby oxygen concentrator and a medical
         * bed.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = JapaneseEncephalitisDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "japanese_encephalitis", "magic_potion_3")
                    && hasTreatmentFlag(sp, "japanese_encephalitis", "antipyretic_oral")
                    && hasTreatmentFlag(sp, "japanese_encephalitis", "antiemetic");
            } else {
                return hasTreatmentFlag(sp, "japanese_encephalitis", "antipyretic_inj")
                    && hasTreatmentFlag(sp, "japanese_encephalitis", "magic_potion_5_iv")
                    && hasTreatmentFlag(sp, "japanese_encephalitis", "magic_potion_4_iv")
                    && isNearOxygenConcentrator(sp)
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { JapaneseEncephalitisDisease.clearInfection(sp); }
    }

    // ── Dengue Fever (뎅기열) ────────────────────────────────────
    private enum DengueFeverChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return DengueFeverDisease.isInfected(sp); }
        /**
         * Both branches need a medical bed. Stage 2 and below use three oral flags; higher stages
         * use antipyretic_inj, acetaminophen_iv and magic_potion_4_iv.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = DengueFeverDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "dengue_fever", "antipyretic_oral")
                    && hasTreatmentFlag(sp, "dengue_fever", "water_bottle")
                    && hasTreatmentFlag(sp, "dengue_fever", "acetaminophen")
                    && isResting(sp);
            } else {
                return hasTreatmentFlag(sp, "dengue_fever", "antipyretic_inj")
                    && hasTreatmentFlag(sp, "dengue_fever", "acetaminophen_iv")
                    && hasTreatmentFlag(sp, "dengue_fever", "magic_potion_4_iv")
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { DengueFeverDisease.clearInfection(sp); }
    }

    // ── Malaria (말라리아) ──────────────────────────────────────
    private enum MalariaChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return MalariaDisease.isInfected(sp); }
        /**
         * Stage 3 and above chain six conditions: four flags from three tables (artesunate_iv,
         * mefloquine_iv and blood_transfusion from IV, antipyretic_inj from injection), then the
         * oxygen scan, then a medical bed.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = MalariaDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "malaria", "artemether")
                    && hasTreatmentFlag(sp, "malaria", "lumefantrine")
                    && hasTreatmentFlag(sp, "malaria", "antipyretic_oral");
            } else {
                return hasTreatmentFlag(sp, "malaria", "artesunate_iv")
                    && hasTreatmentFlag(sp, "malaria", "mefloquine_iv")
                    && hasTreatmentFlag(sp, "malaria", "antipyretic_inj")
                    && hasTreatmentFlag(sp, "malaria", "blood_transfusion")
                    && isNearOxygenConcentrator(sp)
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { MalariaDisease.clearInfection(sp); }
    }

    // ── Salmonella (살모넬라) ──────────────────────────────────
    private enum SalmonellaChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return SalmonellaDisease.isInfected(sp); }
        /**
         * Stage 2 or lower needs water_bottle, antiemetic and stomach_medicine with no bed. Higher
         * stages need ciprofloxacin_iv, clean_water_iv and a medical bed.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = SalmonellaDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "salmonella", "water_bottle")
                    && hasTreatmentFlag(sp, "salmonella", "antiemetic")
                    && hasTreatmentFlag(sp, "salmonella", "stomach_medicine");
            } else {
                return hasTreatmentFlag(sp, "salmonella", "ciprofloxacin_iv")
                    && hasTreatmentFlag(sp, "salmonella", "clean_water_iv")
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { SalmonellaDisease.clearInfection(sp); }
    }

    // ── Campylobacter (캄필로박터) ─────────────────────────────
    private enum CampylobacterChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return CampylobacterDisease.isInfected(sp); }
        /**
         * Same shape as salmonella, with azithromycin_iv in place of ciprofloxacin_iv. Because the
         * oral items are shared, one set of doses can satisfy both diseases' stage 2 branches at
         * once.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = CampylobacterDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "campylobacter", "water_bottle")
                    && hasTreatmentFlag(sp, "campylobacter", "antiemetic")
                    && hasTreatmentFlag(sp, "campylobacter", "stomach_medicine");
            } else {
                return hasTreatmentFlag(sp, "campylobacter", "azithromycin_iv")
                    && hasTreatmentFlag(sp, "campylobacter", "clean_water_iv")
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { CampylobacterDisease.clearInfection(sp); }
    }

    // ── Norovirus (노로바이러스) ───────────────────────
    private enum NorovirusChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return NorovirusDisease.isInfected(sp); }
        /**
         * Stage 2 or lower needs three separate drinks, which applyOralMedicine turns into
         * water_1, water_2 and water_3, plus antiemetic. Higher stages ignore those and need
         * antipyretic_inj, clean_water_iv and a medical bed.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = NorovirusDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "norovirus", "water_1")
                    && hasTreatmentFlag(sp, "norovirus", "water_2")
                    && hasTreatmentFlag(sp, "norovirus", "water_3")
                    && hasTreatmentFlag(sp, "norovirus", "antiemetic");
            } else {
                return hasTreatmentFlag(sp, "norovirus", "antipyretic_inj")
                    && hasTreatmentFlag(sp, "norovirus", "clean_water_iv")
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { NorovirusDisease.clearInfection(sp); }
    }

    // ── Echinococcosis (에키노코쿠스증) ───────────────────────
    private enum EchinococcosisChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return EchinococcosisDisease.isInfected(sp); }
        /**
         * Stage 2 or lower needs albendazole and acetaminophen. Higher stages need mebendazole_iv,
         * acetaminophen_iv, a surgery flag and a medical bed.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = EchinococcosisDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "echinococcosis", "albendazole")
                    && hasTreatmentFlag(sp, "echinococcosis", "acetaminophen");
            } else {
                return hasTreatmentFlag(sp, "echinococcosis", "mebendazole_iv")
                    && hasTreatmentFlag(sp, "echinococcosis", "acetaminophen_iv")
                    && hasTreatmentFlag(sp, "echinococcosis", "surgery")
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { EchinococcosisDisease.clearInfection(sp); }
    }

    // ── Psittacosis (앵무새열) ───────────────────────────────
    private enum PsittacosisChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return PsittacosisDisease.isInfected(sp); }
        /**
         * Stage 2 or lower needs doxycycline_oral and cough_suppressant. Higher stages need
         * doxycycline_iv, a nearby oxygen concentrator and a medical bed.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = PsittacosisDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "psittacosis", "doxycycline_oral")
                    && hasTreatmentFlag(sp, "psittacosis", "cough_suppressant");
            } else {
                return hasTreatmentFlag(sp, "psittacosis", "doxycycline_iv")
                    && isNearOxygenConcentrator(sp)
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { PsittacosisDisease.clearInfection(sp); }
    }

    // ── Myocardial Infarction (심근경색) ───────────────────
    private enum MyocardialInfarctionChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return MyocardialInfarctionDisease.isInfected(sp); }
        /**
         * Even stage 2 and below demand five flags from oral, injection and surgery sources, plus
         * the oxygen scan and a medical bed. Stage 3 and above swap the oral painkiller and
         * nitroglycerin for painkiller_inj and nitroglycerin_iv and drop heparin_inj.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = MyocardialInfarctionDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "myocardial_infarction", "painkiller_oral")
                    && hasTreatmentFlag(sp, "myocardial_infarction", "nitroglycerin")
                    && hasTreatmentFlag(sp, "myocardial_infarction", "heparin_inj")
                    && hasTreatmentFlag(sp, "myocardial_infarction", "metoprolol_inj")
                    && hasTreatmentFlag(sp, "myocardial_infarction", "surgery")
                    && isNearOxygenConcentrator(sp)
                    && isResting(sp);
            } else {
                return hasTreatmentFlag(sp, "myocardial_infarction", "painkiller_inj")
                    && hasTreatmentFlag(sp, "myocardial_infarction", "metoprolol_inj")
                    && hasTreatmentFlag(sp, "myocardial_infarction", "nitroglycerin_iv")
                    && hasTreatmentFlag(sp, "myocardial_infarction", "surgery")
                    && isNearOxygenConcentrator(sp)
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { MyocardialInfarctionDisease.clearInfection(sp); }
    }

    // ── SARS (중증급성호흡기증후군) ───────────────────────────
    private enum SarsChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return SarsDisease.isInfected(sp); }
        /**
         * No stage is read, so sars always needs antipyretic_inj, IV potions 1, 3 and 5, both the
         * oxygen concentrator and ECMO scans, and a medical bed.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            return hasTreatmentFlag(sp, "sars", "antipyretic_inj")
                && hasTreatmentFlag(sp, "sars", "magic_potion_1_iv")
                && hasTreatmentFlag(sp, "sars", "magic_potion_3_iv")
                && hasTreatmentFlag(sp, "sars", "magic_potion_5_iv")
                && isNearOxygenConcentrator(sp)
                && isNearEcmo(sp)
                && isResting(sp);
        }
        @Override public void cure(ServerPlayer sp) { SarsDisease.clearInfection(sp); }
    }

    // ── Anisakiasis (아니사키스) ───────────────────────────────
    private enum AnisakiasisChecker implements DiseaseChecker {
        INSTANCE;
        @Override public boolean isInfected(ServerPlayer sp) { return AnisakiasisDisease.isInfected(sp); }
        /**
         * surgery and a medical bed are required at every stage. Stage 2 and below pair them with
         * the oral painkiller and antiemetic, higher stages with painkiller_inj and
         * antihistamine_inj.
         */
        @Override public boolean checkCureConditions(ServerPlayer sp) {
            int stage = AnisakiasisDisease.getCurrentStage(sp);
            if (stage <= 2) {
                return hasTreatmentFlag(sp, "anisakiasis", "painkiller_oral")
                    && hasTreatmentFlag(sp, "anisakiasis", "antiemetic")
                    && hasTreatmentFlag(sp, "anisakiasis", "surgery")
                    && isResting(sp);
            } else {
                return hasTreatmentFlag(sp, "anisakiasis", "painkiller_inj")
                    && hasTreatmentFlag(sp, "anisakiasis", "antihistamine_inj")
                    && hasTreatmentFlag(sp, "anisakiasis", "surgery")
                    && isResting(sp);
            }
        }
        @Override public void cure(ServerPlayer sp) { AnisakiasisDisease.clearInfection(sp); }
    }
}
