package com.calvitor.rummy.game;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class Functions {

    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    // A card name is the name of its drawable; 0 when there is none.
    public static int GetResourcePath(String name, Context context) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    // Cards are a suit (bl, bp, rp, rs) and a rank (a, 2..10, j, q, k); jkr1/jkr2 are printed jokers.
    public static String suit(String card) {
        return card.substring(0, 2);
    }

    public static int rank(String card) {
        if (card.startsWith("jkr")) return 0;
        String r = card.substring(2);
        switch (r) {
            case "a": return 1;
            case "j": return 11;
            case "q": return 12;
            case "k": return 13;
            default: return Integer.parseInt(r);
        }
    }

    // Printed jokers and every card of the wild joker's rank.
    public static boolean isJoker(String card, String wildJoker) {
        return rank(card) == 0 || (wildJoker != null && !wildJoker.isEmpty() && rank(card) == rank(wildJoker));
    }

    public static boolean isPureSequence(List<String> group) {
        if (group.size() < 3) return false;
        for (String card : group) if (rank(card) == 0) return false;
        return fitsRun(group, group.size());
    }

    public static boolean isSequence(List<String> group, String wildJoker) {
        if (isPureSequence(group)) return true;
        if (group.size() < 3) return false;
        return fitsRun(naturals(group, wildJoker), group.size());
    }

    public static boolean isSet(List<String> group, String wildJoker) {
        if (group.size() < 3 || group.size() > 4) return false;
        HashSet<String> suits = new HashSet<>();
        List<String> cards = naturals(group, wildJoker);
        for (String card : cards) {
            if (rank(card) != rank(cards.get(0)) || !suits.add(suit(card))) return false;
        }
        return true;
    }

    public static String groupStatus(List<String> group, String wildJoker) {
        if (isPureSequence(group)) return "Pure Sequence";
        if (isSequence(group, wildJoker)) return "Sequence";
        if (isSet(group, wildJoker)) return "Set";
        return "Invalid";
    }

    public static int cardPoints(String card, String wildJoker) {
        if (isJoker(card, wildJoker)) return 0;
        int rank = rank(card);
        return rank == 1 || rank > 10 ? 10 : rank;
    }

    // Without a pure sequence every card counts; with one but no second sequence, all but the pure
    // sequences count; else only the cards outside sequences and sets. 80 at most.
    public static int handPoints(List<? extends List<String>> groups, String wildJoker) {
        int pure = 0, sequences = 0, points = 0;
        for (List<String> group : groups) {
            if (isPureSequence(group)) pure++;
            if (isSequence(group, wildJoker)) sequences++;
        }
        for (List<String> group : groups) {
            boolean counted = pure == 0 || (sequences < 2 ? !isPureSequence(group)
                    : !isSequence(group, wildJoker) && !isSet(group, wildJoker));
            if (counted) for (String card : group) points += cardPoints(card, wildJoker);
        }
        return Math.min(points, 80);
    }

    // 13 cards in sequences and sets, at least two sequences, one of them pure.
    public static boolean isValidDeclaration(List<? extends List<String>> groups, String wildJoker) {
        int cards = 0, pure = 0, sequences = 0;
        for (List<String> group : groups) {
            cards += group.size();
            if (isPureSequence(group)) pure++;
            if (isSequence(group, wildJoker)) sequences++;
            else if (!isSet(group, wildJoker)) return false;
        }
        return cards == 13 && pure > 0 && sequences > 1;
    }

    private static List<String> naturals(List<String> group, String wildJoker) {
        List<String> cards = new ArrayList<>();
        for (String card : group) if (!isJoker(card, wildJoker)) cards.add(card);
        return cards;
    }

    // The cards are of one suit and distinct ranks within a run of `length`, the ace low or high.
    private static boolean fitsRun(List<String> cards, int length) {
        for (int ace : new int[]{1, 14}) {
            int min = 99, max = 0;
            HashSet<Integer> ranks = new HashSet<>();
            boolean ok = true;
            for (String card : cards) {
                int r = rank(card) == 1 ? ace : rank(card);
                ok &= suit(card).equals(suit(cards.get(0))) && ranks.add(r);
                min = Math.min(min, r);
                max = Math.max(max, r);
            }
            if (ok && (cards.isEmpty() || max - min < length)) return true;
        }
        return false;
    }
}
