/*
 * Defines a book item whose use opens a paged reference of disease symptoms and treatments on the
 * client. On use, the method takes the held stack and reads a saved page number from its tag,
 * defaulting to 0 when the m_41782_ check fails. Only when level.f_46443_ is true does it pass
 * that page and the stack through DistExecutor to a nested helper, and only for the client dist.
 * The helper builds forty formatted text pages in a fixed order (a cover, four contents pages and
 * thirty-five disease pages) and opens MedicalBookScreen on them. The screen's page callback
 * writes each new page back into the same stack under NBT_PAGE and sends it to the server, so that
 * tag key is the state shared between opening the book and turning its pages.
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
 * Holds no per-book state of its own beyond constants; the page position lives in each stack's tag
 * under NBT_PAGE, so turning pages in one copy does not touch this object.
 */
public class MedicalBookEnItem extends Item {

    /**
     * Tag key read when the book opens and written by the page callback; both paths must use this
     * one constant, and changing the string leaves pages saved under the old key unread.
     */
    private static final String NBT_PAGE = "medicalmod_book_page";

    /**
     * Section-sign formatting codes that are concatenated in front of text runs. Every styled or
     * coloured run in the pages below is closed with R before plain text resumes, which keeps one
     * label's style from running into the text after it.
     */
    private static final String B = "§l";
    private static final String U = "§n";
    private static final String R = "§r";
    /**
     * G, Y and RED mark the three severity levels, both in the cover legend and on every disease
     * page; reusing these constants keeps the legend and the page colours matched if one is
     * changed.
     */
    private static final String G = "§2";
    private static final String Y = "§e";
    private static final String RED = "§c";
    /**
     * GRAY and DKGRAY appear only on the cover page, for the flavour text and the legend heading.
     */
    private static final String GRAY = "§7";
    private static final String DKGRAY = "§8";

    /**
     * Passes the properties straight to Item; no further setup is done here.
     */
    public MedicalBookEnItem(Properties props) {
        super(props);
    }

    /**
     * The stack is looked up once, and that same instance is returned and also captured for the
     * screen callback, so later page writes land on the stack the player used.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The page is read and the screen requested only inside this branch; on the other side the
        // method skips it and just returns the holder.
        if (level.f_46443_) {
            // Checking m_41782_ first means m_41783_ is only called on a stack that passes that
            // check, and a fresh book opens at 0. The value goes into an effectively final local
            // so the lambda below may capture it.
            int savedPage = stack.m_41782_() ? stack.m_41783_().m_128451_(NBT_PAGE) : 0;
            // The outer supplier hands back the inner runnable only on Dist.CLIENT, so the helper,
            // which uses client classes such as Minecraft and the screen, is not called on any
            // other dist.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                    ClientBookHelper.openMedicalBook(stack, savedPage));
        }
        // Both branches end here, wrapping the unchanged stack with level.m_5776_() as the flag
        // argument; nothing in this method modifies the stack.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    /**
     * Keeps every reference to client-only classes inside a separate nested class reached only
     * through the DistExecutor lambda. It is stateless: each call rebuilds the page list from
     * scratch, so text edits take effect on the next open with no cache to clear.
     */
    private static class ClientBookHelper {
        /**
         * The order of the add calls is the page order. Index 0 is the cover, 1 to 4 are the
         * contents, and disease number n lands at index n + 4, for example "09. Ore Disease" at 13
         * and "35. Anisakiasis" at 39. The saved page is a bare int with no link to content, so if
         * the screen treats it as a position in this list, inserting or reordering add calls makes
         * an old saved value open a different page.
         */
        static void openMedicalBook(ItemStack stack, int savedPage) {
            List<String> pages = new ArrayList<>();

            // Cover page: an underlined bold title, a short description, GRAY flavour text, then a
            // DKGRAY legend heading followed by the three severity labels in their colours.
            pages.add(B + U + "Medical Book" + R + "\n\n"
                    + "A medical reference\n"
                    + "containing symptoms\n"
                    + "and treatments for\n"
                    + "all diseases.\n\n"
                    + GRAY + "Knowledge passed down\n"
                    + "through generations\n"
                    + "of village doctors." + R + "\n\n"
                    + DKGRAY + "■ = Severity level\n"
                    + G + "■Mild" + R + " "
                    + Y + "■Moderate" + R + " "
                    + RED + "■Severe" + R);

            // The contents pages hold nine, nine, nine and eight entries. Their "(n/4)" labels and
            // entry numbers are literal text, so adding a disease means editing a contents page,
            // relabelling every contents page if a fifth is needed, and numbering the new disease
            // page by hand.
            pages.add(B + U + "Contents (1/4)" + R + "\n\n"
                    + "1. Cold\n"
                    + "2. Plague\n"
                    + "3. Cellulitis\n"
                    + "4. Cholera\n"
                    + "5. Tuberculosis\n"
                    + "6. Beriberi\n"
                    + "7. PTSD\n"
                    + "8. Smallpox\n"
                    + "9. Ore Disease");

            pages.add(B + U + "Contents (2/4)" + R + "\n\n"
                    + "10. Influenza\n"
                    + "11. Yellow Fever\n"
                    + "12. Milk Allergy\n"
                    + "13. Zombie Disease\n"
                    + "14. Crohn's Disease\n"
                    + "15. Tetanus\n"
                    + "16. Mumps\n"
                    + "17. Mycoplasma Pneumonia\n"
                    + "18. COVID-19");

            pages.add(B + U + "Contents (3/4)" + R + "\n\n"
                    + "19. Ebola\n"
                    + "20. Measles\n"
                    + "21. Polio\n"
                    + "22. Economy Class Syndrome\n"
                    + "23. Cancer\n"
                    + "24. Rabies\n"
                    + "25. Japanese Encephalitis\n"
                    + "26. Dengue Fever\n"
                    + "27. Malaria");

            pages.add(B + U + "Contents (4/4)" + R + "\n\n"
                    + "28. Salmonella\n"
                    + "29. Campylobacter\n"
                    + "30. Norovirus\n"
                    + "31. Echinococcosis\n"
                    + "32. Psittacosis\n"
                    + "33. Myocardial Infarction\n"
                    + "34. SARS\n"
                    + "35. Anisakiasis");

            // Each disease page has the same layout: a bold title with a two-digit number, three
            // severity lines coloured G, Y and RED, a blank line, then treatment lines. Treatments
            // are given only for the mild and severe levels, coloured G and RED; no page has a
            // moderate treatment line.
            pages.add(B + "01. Cold" + R + "\n\n"
                    + G + "■Mild" + R + " Sneezing, chills\n"
                    + Y + "■Moderate" + R + " Sneezing, cough, mild fever, pain, anorexia\n"
                    + RED + "■Severe" + R + " Sneezing, cough, high fever, pain, anorexia\n\n"
                    + G + "Tx(Mild)" + R + " Cold medicine (oral)\n"
                    + RED + "Tx(Severe)" + R + " Antipyretic analgesic (oral), cough suppressant (oral), bed rest");

            pages.add(B + "02. Plague" + R + "\n\n"
                    + G + "■Mild" + R + " Mild fever, pain, nausea\n"
                    + Y + "■Moderate" + R + " Severe pain, high fever, vomiting\n"
                    + RED + "■Severe" + R + " Bleeding, dyspnea, unconscious, organ failure\n\n"
                    + G + "Tx(Mild)" + R + " Isoniazid (oral), rifampicin (oral), pyrazinamide (oral), ethambutol (oral)\n"
                    + RED + "Tx(Severe)" + R + " Isoniazid (injection), rifampicin (oral), pyrazinamide (oral), ethambutol (oral), bed rest");

            pages.add(B + "03. Cellulitis" + R + "\n\n"
                    + G + "■Mild" + R + " Pain\n"
                    + Y + "■Moderate" + R + " Severe pain, mild fever, chills\n"
                    + RED + "■Severe" + R + " High fever, severe pain, chills, hypotension, unconscious\n\n"
                    + G + "Tx(Mild)" + R + " Painkiller (oral), clindamycin (oral), bed rest\n"
                    + RED + "Tx(Severe)" + R + " Painkiller (injection), vancomycin (IV), bed rest");

            // Line breaks come only from the "\n" characters inside each string. Each symptom or
            // treatment entry ends with one, and the last treatment line of every page has none,
            // so nothing trails the final entry.
            pages.add(B + "04. Cholera" + R + "\n\n"
                    + G + "■Mild" + R + " GI distress, pain, nausea\n"
                    + Y + "■Moderate" + R + " Vomiting, dehydration, dizziness, seizure, palpitation\n"
                    + RED + "■Severe" + R + " Vomiting, dehydration, seizure, hypotension, renal failure, unconscious\n\n"
                    + G + "Tx(Mild)" + R + " Drink water\n"
                    + RED + "Tx(Severe)" + R + " Doxycycline (IV), clean water (IV), bed rest");

            pages.add(B + "05. Tuberculosis" + R + "\n\n"
                    + G + "■Mild" + R + " Mild fever, anorexia\n"
                    + Y + "■Moderate" + R + " Cough, chest pain, mild fever, anorexia\n"
                    + RED + "■Severe" + R + " Hematemesis, dyspnea, high fever, unconscious\n\n"
                    + G + "Tx(Mild)" + R + " Isoniazid (oral), rifampicin (oral)\n"
                    + RED + "Tx(Severe)" + R + " Isoniazid (injection), rifampicin (oral), pyrazinamide (oral), bed rest");

            pages.add(B + "06. Beriberi" + R + "\n\n"
                    + G + "■Mild" + R + " Anorexia, leg numbness, hand numbness\n"
                    + Y + "■Moderate" + R + " Anorexia, leg numbness, hand numbness, palpitation\n"
                    + RED + "■Severe" + R + " Heart attack, dyspnea, paralysis, unconscious\n\n"
                    + G + "Tx(Mild)" + R + " Vitamin B1 (IV)\n"
                    + RED + "Tx(Severe)" + R + " Vitamin B1 (IV), bed rest");

            // Parenthesised notes such as the one on the severe treatment line are display text
            // only; nothing here reads or acts on the treatment text.
            pages.add(B + "07. PTSD" + R + "\n\n"
                    + G + "■Mild" + R + " Insomnia\n"
                    + Y + "■Moderate" + R + " Insomnia, anorexia, nausea, tinnitus\n"
                    + RED + "■Severe" + R + " Paralysis, hallucination, insomnia, anorexia, tinnitus\n\n"
                    + G + "Tx(Mild)" + R + " Sleeping pill (oral), sertraline (oral)\n"
                    + RED + "Tx(Severe)" + R + " Sleeping pill (oral), sertraline (oral), electroshock therapy (survive a lightning strike)");

            pages.add(B + "08. Smallpox" + R + "\n\n"
                    + G + "■Mild" + R + " High fever, pain, vomiting, chills\n"
                    + Y + "■Moderate" + R + " Rash, severe pain, high fever, vomiting\n"
                    + RED + "■Severe" + R + " High fever, rash, unconscious, bleeding, organ failure\n\n"
                    + G + "Tx(Mild)" + R + " Antipyretic (oral), drink water, bed rest\n"
                    + RED + "Tx(Severe)" + R + " Antipyretic (oral), clean water (IV), magic potion 1 (IV), bed rest");

            pages.add(B + "09. Ore Disease" + R + "\n\n"
                    + G + "■Mild" + R + " Hand numbness, leg numbness, pain\n"
                    + Y + "■Moderate" + R + " Hand numbness, leg numbness, pain, tinnitus, dizziness\n"
                    + RED + "■Severe" + R + " Unconscious, seizure, paralysis, dyspnea, hand numbness, leg numbness\n\n"
                    + G + "Tx(Mild)" + R + " Magic potion 2 (oral), magic potion 3 (oral), bed rest\n"
                    + RED + "Tx(Severe)" + R + " Magic potion 2 (IV), magic potion 3 (IV), ECMO, bed rest");

            // The severe line "Above + bed rest" refers to the mild treatment line on the same
            // page, and the Tetanus page uses the same shorthand, so editing the mild line also
            // changes what the severe line means.
            pages.add(B + "10. Influenza" + R + "\n\n"
                    + G + "■Mild" + R + " Mild fever, cough\n"
                    + Y + "■Moderate" + R + " High fever, pain, cough, anorexia\n"
                    + RED + "■Severe" + R + " High fever, cough, dyspnea, seizure, organ failure, unconscious\n\n"
                    + G + "Tx(Mild)" + R + " Oseltamivir (oral) or zanamivir (inhaler), antipyretic analgesic (oral)\n"
                    + RED + "Tx(Severe)" + R + " Above + bed rest");

            pages.add(B + "11. Yellow Fever" + R + "\n\n"
                    + G + "■Mild" + R + " Mild fever, pain, anorexia, nausea\n"
                    + Y + "■Moderate" + R + " High fever, pain, vomiting, anorexia, palpitation\n"
                    + RED + "■Severe" + R + " Hematemesis, liver failure, renal failure, unconscious, bleeding, hypotension, bradycardia\n\n"
                    + G + "Tx(Mild)" + R + " Antipyretic (oral), antiemetic (oral)\n"
                    + RED + "Tx(Severe)" + R + " Antipyretic (oral), antiemetic (oral), bed rest");

            // Unlike most pages, neither treatment line here mentions bed rest; every line is free
            // text, and pages need not share treatment items.
            pages.add(B + "12. Milk Allergy" + R + "\n\n"
                    + G + "■Mild" + R + " GI distress, pain, rash\n"
                    + Y + "■Moderate" + R + " Vomiting, cough, GI distress, pain, rash\n"
                    + RED + "■Severe" + R + " Dyspnea, vomiting, hypotension, unconscious, dizziness\n\n"
                    + G + "Tx(Mild)" + R + " Bilastine (oral)\n"
                    + RED + "Tx(Severe)" + R + " Epinephrine (injection)");

            pages.add(B + "13. Zombie Disease" + R + "\n\n"
                    + G + "■Mild" + R + " Cough, nausea\n"
                    + Y + "■Moderate" + R + " High fever, vomiting\n"
                    + RED + "■Severe" + R + " Seizure, hematemesis, vomiting, palpitation\n\n"
                    + G + "Tx(Mild)" + R + " Magic potion 4 (oral)\n"
                    + RED + "Tx(Severe)" + R + " Magic potion 3 (IV), magic potion 4 (IV), bed rest");

            // This page and the SARS page replace the mild and severe treatment pair with one
            // "Tx(All stages)" line in G, so each has one line fewer than the other disease pages.
            pages.add(B + "14. Crohn's Disease" + R + "\n\n"
                    + G + "■Mild" + R + " Pain, GI distress\n"
                    + Y + "■Moderate" + R + " Pain, palpitation, dizziness, GI distress\n"
                    + RED + "■Severe" + R + " Palpitation, pain, dizziness, GI distress, vision loss\n\n"
                    + G + "Tx(All stages)" + R + " Magic potion 3 (IV), magic potion 5 (IV), bed rest");

            pages.add(B + "15. Tetanus" + R + "\n\n"
                    + G + "■Mild" + R + " Pain, mild fever\n"
                    + Y + "■Moderate" + R + " Hypertension, seizure, pain, mild fever\n"
                    + RED + "■Severe" + R + " Hypertension, seizure, dyspnea, unconscious, palpitation\n\n"
                    + G + "Tx(Mild)" + R + " Sedative (injection), penicillin (injection), tetanus immunoglobulin (injection)\n"
                    + RED + "Tx(Severe)" + R + " Above + bed rest");

            pages.add(B + "16. Mumps" + R + "\n\n"
                    + G + "■Mild" + R + " Mild fever, anorexia, pain\n"
                    + Y + "■Moderate" + R + " Mild fever, pain\n"
                    + RED + "■Severe" + R + " Unconscious, tinnitus\n\n"
                    + G + "Tx(Mild)" + R + " Antipyretic analgesic (oral), drink water, bed rest\n"
                    + RED + "Tx(Severe)" + R + " Magic potion 4 (IV), antipyretic (injection), bed rest");

            pages.add(B + "17. Mycoplasma Pneumonia" + R + "\n\n"
                    + G + "■Mild" + R + " Cough, pain, mild fever\n"
                    + Y + "■Moderate" + R + " Cough, pain, mild fever, anorexia\n"
                    + RED + "■Severe" + R + " High fever, dyspnea, unconscious, anorexia\n\n"
                    + G + "Tx(Mild)" + R + " Azithromycin (oral), cough suppressant (oral), antipyretic (oral)\n"
                    + RED + "Tx(Severe)" + R + " Azithromycin (IV), doxycycline (IV), antipyretic (injection), bed rest");

            pages.add(B + "18. COVID-19" + R + "\n\n"
                    + G + "■Mild" + R + " Cough, pain, mild fever\n"
                    + Y + "■Moderate" + R + " High fever, cough, palpitation\n"
                    + RED + "■Severe" + R + " High fever, dyspnea, organ failure, unconscious, hypotension\n\n"
                    + G + "Tx(Mild)" + R + " Xocova (oral), drink water, antipyretic (oral)\n"
                    + RED + "Tx(Severe)" + R + " Remdesivir (IV), dexamethasone (IV), oxygen concentrator, ECMO, bed rest");

            pages.add(B + "19. Ebola" + R + "\n\n"
                    + G + "■Mild" + R + " Mild fever, pain\n"
                    + Y + "■Moderate" + R + " Vomiting, rash, pain, mild fever, liver failure\n"
                    + RED + "■Severe" + R + " Bleeding, organ failure, unconscious, vomiting, hypotension\n\n"
                    + G + "Tx(Mild)" + R + " Favipiravir (oral), drink water\n"
                    + RED + "Tx(Severe)" + R + " Favipiravir (oral), magic potion 1 (IV), magic potion 3 (IV), oxygen concentrator");

            pages.add(B + "20. Measles" + R + "\n\n"
                    + G + "■Mild" + R + " High fever, cough\n"
                    + Y + "■Moderate" + R + " High fever, rash, cough\n"
                    + RED + "■Severe" + R + " High fever, rash, dyspnea, unconscious, seizure\n\n"
                    + G + "Tx(Mild)" + R + " Magic potion 5 (oral), antipyretic (oral), cough suppressant (oral)\n"
                    + RED + "Tx(Severe)" + R + " Magic potion 5 (IV), magic potion 3 (IV), antipyretic (injection), oxygen concentrator, bed rest");

            pages.add(B + "21. Polio" + R + "\n\n"
                    + G + "■Mild" + R + " Mild fever, pain\n"
                    + Y + "■Moderate" + R + " Mild fever, pain\n"
                    + RED + "■Severe" + R + " Paralysis, hand numbness, leg numbness, dyspnea\n\n"
                    + G + "Tx(Mild)" + R + " Magic potion 5 (oral), antipyretic (oral)\n"
                    + RED + "Tx(Severe)" + R + " Magic potion 5 (IV), magic potion 1 (IV), oxygen concentrator, bed rest");

            pages.add(B + "22. Economy Class Syndrome" + R + "\n\n"
                    + G + "■Mild" + R + " Pain\n"
                    + Y + "■Moderate" + R + " Pain\n"
                    + RED + "■Severe" + R + " Dyspnea, palpitation, cough, dizziness, unconscious\n\n"
                    + G + "Tx(Mild)" + R + " Heparin (injection), warfarin (oral)\n"
                    + RED + "Tx(Severe)" + R + " Heparin (injection), warfarin (oral), bed rest");

            // The mild line holds the literal "(No symptoms)" rather than being left out, which
            // keeps three severity lines on the page; the Echinococcosis page does the same.
            pages.add(B + "23. Cancer" + R + "\n\n"
                    + G + "■Mild" + R + " (No symptoms)\n"
                    + Y + "■Moderate" + R + " Pain, anorexia\n"
                    + RED + "■Severe" + R + " Anemia, organ failure, unconscious, pain, anorexia\n\n"
                    + G + "Tx(Mild)" + R + " Anticancer drug (oral), surgery, bed rest\n"
                    + RED + "Tx(Severe)" + R + " Anticancer drug (IV), surgery, radiation therapy, bed rest");

            // Counts such as "x1" and "x3" are part of the displayed text only, as is "x3" on the
            // Norovirus page; no dose is counted or checked in this method.
            pages.add(B + "24. Rabies" + R + "\n\n"
                    + G + "■Mild" + R + " Mild fever, pain\n"
                    + Y + "■Moderate" + R + " Hydrophobia, agitation, hallucination, insomnia\n"
                    + RED + "■Severe" + R + " Hydrophobia, agitation, hallucination, paralysis, unconscious, dyspnea, bradycardia\n\n"
                    + G + "Tx(Mild)" + R + " Rabies immunoglobulin (injection) x1\n"
                    + RED + "Tx(Severe)" + R + " Rabies immunoglobulin (injection) x3, magic potion 3 (IV), bed rest");

            pages.add(B + "25. Japanese Encephalitis" + R + "\n\n"
                    + G + "■Mild" + R + " Mild fever, pain\n"
                    + Y + "■Moderate" + R + " High fever, pain, vomiting, palpitation\n"
                    + RED + "■Severe" + R + " Unconscious, seizure, paralysis, dyspnea, hypotension\n\n"
                    + G + "Tx(Mild)" + R + " Magic potion 3 (oral), antipyretic (oral), antiemetic (oral)\n"
                    + RED + "Tx(Severe)" + R + " Antipyretic (injection), magic potion 5 (IV), magic potion 4 (IV), oxygen concentrator, bed rest");

            pages.add(B + "26. Dengue Fever" + R + "\n\n"
                    + G + "■Mild" + R + " Mild fever, pain\n"
                    + Y + "■Moderate" + R + " High fever, pain, rash, nausea, bleeding, palpitation\n"
                    + RED + "■Severe" + R + " Bleeding, hypotension, organ failure, rash\n\n"
                    + G + "Tx(Mild)" + R + " Antipyretic (oral), drink water, acetaminophen (oral), bed rest\n"
                    + RED + "Tx(Severe)" + R + " Antipyretic (injection), acetaminophen (IV), magic potion 4 (IV), bed rest");

            pages.add(B + "27. Malaria" + R + "\n\n"
                    + G + "■Mild" + R + " Pain, mild fever, chills\n"
                    + Y + "■Moderate" + R + " Chills, high fever, pain, vomiting, palpitation\n"
                    + RED + "■Severe" + R + " Unconscious, seizure, dyspnea, anemia, renal failure, organ failure, hypotension\n\n"
                    + G + "Tx(Mild)" + R + " Artemether (oral), lumefantrine (oral), antipyretic (oral)\n"
                    + RED + "Tx(Severe)" + R + " Artesunate (IV), mefloquine (IV), antipyretic (injection), transfusion, oxygen concentrator, bed rest");

            pages.add(B + "28. Salmonella" + R + "\n\n"
                    + G + "■Mild" + R + " Mild fever, nausea, GI distress\n"
                    + Y + "■Moderate" + R + " Mild fever, vomiting, GI distress, palpitation\n"
                    + RED + "■Severe" + R + " Vomiting, GI distress, unconscious, organ failure, hypotension\n\n"
                    + G + "Tx(Mild)" + R + " Drink water, antiemetic (oral), stomach medicine (oral)\n"
                    + RED + "Tx(Severe)" + R + " Ciprofloxacin (IV), clean water (IV), bed rest");

            pages.add(B + "29. Campylobacter" + R + "\n\n"
                    + G + "■Mild" + R + " Mild fever, nausea, GI distress\n"
                    + Y + "■Moderate" + R + " Pain, mild fever, vomiting, GI distress, palpitation\n"
                    + RED + "■Severe" + R + " High fever, organ failure, hypotension\n\n"
                    + G + "Tx(Mild)" + R + " Drink water, antiemetic (oral), stomach medicine (oral)\n"
                    + RED + "Tx(Severe)" + R + " Azithromycin (IV), clean water (IV), bed rest");

            pages.add(B + "30. Norovirus" + R + "\n\n"
                    + G + "■Mild" + R + " Nausea, GI distress\n"
                    + Y + "■Moderate" + R + " Vomiting, mild fever, pain, GI distress, palpitation\n"
                    + RED + "■Severe" + R + " Unconscious, renal failure, vomiting, hypotension\n\n"
                    + G + "Tx(Mild)" + R + " Drink water x3, antiemetic (oral)\n"
                    + RED + "Tx(Severe)" + R + " Antipyretic (injection), clean water (IV), bed rest");

            pages.add(B + "31. Echinococcosis" + R + "\n\n"
                    + G + "■Mild" + R + " (No symptoms)\n"
                    + Y + "■Moderate" + R + " Liver failure, anorexia, pain\n"
                    + RED + "■Severe" + R + " Organ failure, rash, hypotension, palpitation\n\n"
                    + G + "Tx(Mild)" + R + " Albendazole (oral), acetaminophen (oral)\n"
                    + RED + "Tx(Severe)" + R + " Mebendazole (IV), acetaminophen (IV), surgery, bed rest");

            pages.add(B + "32. Psittacosis" + R + "\n\n"
                    + G + "■Mild" + R + " Mild fever, pain, cough\n"
                    + Y + "■Moderate" + R + " High fever, pain, cough, breathlessness, anorexia\n"
                    + RED + "■Severe" + R + " Dyspnea, unconscious, organ failure\n\n"
                    + G + "Tx(Mild)" + R + " Doxycycline (oral), cough suppressant (oral)\n"
                    + RED + "Tx(Severe)" + R + " Doxycycline (IV), oxygen concentrator, bed rest");

            pages.add(B + "33. Myocardial Infarction" + R + "\n\n"
                    + G + "■Mild" + R + " Pain\n"
                    + Y + "■Moderate" + R + " Pain, dyspnea, nausea, palpitation\n"
                    + RED + "■Severe" + R + " Unconscious, heart attack, dyspnea, arrhythmia, hypotension, bradycardia\n\n"
                    + G + "Tx(Mild)" + R + " Painkiller (oral), nitroglycerin (oral), heparin (injection), metoprolol (injection), surgery, oxygen concentrator, bed rest\n"
                    + RED + "Tx(Severe)" + R + " Painkiller (injection), metoprolol (injection), nitroglycerin (IV), surgery, oxygen concentrator, bed rest");

            // Second page with a single all-stages treatment line, coloured G like the mild labels
            // even though it covers every severity.
            pages.add(B + "34. SARS" + R + "\n\n"
                    + G + "■Mild" + R + " Mild fever, pain\n"
                    + Y + "■Moderate" + R + " High fever, cough, dyspnea, pain, breathlessness, palpitation\n"
                    + RED + "■Severe" + R + " High fever, cough, dyspnea, unconscious, organ failure, hypotension\n\n"
                    + G + "Tx(All stages)" + R + " Antipyretic (injection), magic potion 1 (IV), magic potion 3 (IV), magic potion 5 (IV), oxygen concentrator, ECMO, bed rest");

            // Last add call; the list now has forty entries, and the final contents page, which
            // stops at 35, matches this page's number. A new disease page would go after this one
            // as number 36.
            pages.add(B + "35. Anisakiasis" + R + "\n\n"
                    + G + "■Mild" + R + " Nausea\n"
                    + Y + "■Moderate" + R + " Pain, vomiting\n"
                    + RED + "■Severe" + R + " Pain, vomiting, seizure, hypotension, palpitation\n\n"
                    + G + "Tx(Mild)" + R + " Painkiller (oral), antiemetic (oral), surgery, bed rest\n"
                    + RED + "Tx(Severe)" + R + " Painkiller (injection), antihistamine (injection), surgery, bed rest");

            // The callback writes the current page into the stack's tag, creating the tag when it
            // is absent, so the book reopens where it was left. It writes the stack from the
            // moment of use and sends the page to the server, which keeps it on its own copy.
            Minecraft.m_91087_().m_91152_(
                    new MedicalBookScreen(pages, savedPage, page -> {
                        // The value is written under the same NBT_PAGE key that is read at open
                        // time, so on the next use savedPage equals the last page passed to this
                        // callback.
                        stack.m_41784_().m_128405_(NBT_PAGE, page);
                        // Only the page number goes into the packet, and it is sent after the
                        // local write, so this stack already holds the new page whatever happens
                        // to the packet.
                        MedicalModNetwork.CHANNEL.sendToServer(new BookPagePacket(page));
                    }));
        }
    }
}
