/*
 * Unit checks of Functions' rummy rules: how a group of card codes is classed given a wild card,
 * whether a hand of groups is a valid declaration, and what a hand scores. Codes such as "jkr1"
 * are printed jokers, and every card sharing the wild card's rank also acts as a joker.
 */
package com.calvitor.rummy.game

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FunctionsTest {
    private val wild = "bp9"   // every 9 is a joker

    @Test
    fun groups() {
        // Order within a group does not matter: 5, 7, 6 of one suit is still a run.
        assertEquals("Pure Sequence", Functions.groupStatus(listOf("rs5", "rs7", "rs6"), wild))
        // Queen, king, ace is a run, with the ace ranking above the king.
        assertEquals("Pure Sequence", Functions.groupStatus(listOf("rsq", "rsk", "rsa"), wild))
        assertEquals("Pure Sequence", Functions.groupStatus(listOf("bl8", "bl9", "bl10"), wild))   // a 9 in its place
        // A joker may fill a gap: 4, joker, 6 is a sequence but not a pure one.
        assertEquals("Sequence", Functions.groupStatus(listOf("bl4", "jkr1", "bl6"), wild))
        assertEquals("Sequence", Functions.groupStatus(listOf("bl4", "rp9", "bl7", "bl6"), wild))
        assertEquals("Set", Functions.groupStatus(listOf("rs5", "bl5", "rp9"), wild))
        // Two identical cards make the group invalid even though all ranks match.
        assertEquals("Invalid", Functions.groupStatus(listOf("rs5", "rs5", "bl5"), wild))
        // Runs do not wrap: king, ace, 2 is invalid.
        assertEquals("Invalid", Functions.groupStatus(listOf("rsk", "rsa", "rs2"), wild))
        // Two cards are too few for any group.
        assertEquals("Invalid", Functions.groupStatus(listOf("bl4", "bl5"), wild))
    }

    @Test
    fun declarationAndPoints() {
        val hand = listOf(listOf("rs5", "rs6", "rs7"), listOf("bl4", "jkr1", "bl6"), listOf("rpk", "blk", "bpk"), listOf("rp2", "bl2", "bp9", "rs2"))
        // Thirteen cards in a pure sequence, a joker sequence and two sets make a valid hand that
        // scores zero.
        assertTrue(Functions.isValidDeclaration(hand, wild))
        assertEquals(0, Functions.handPoints(hand, wild))
        assertFalse(Functions.isValidDeclaration(hand.dropLast(1), wild))   // 9 cards
        val noPure = listOf(listOf("rs5", "jkr2", "rs7"), listOf("bl4", "jkr1", "bl6"), listOf("rpk", "blk", "bpk"), listOf("rp2", "bl2", "bp9", "rs2"))
        assertFalse(Functions.isValidDeclaration(noPure, wild))
        // The group sums are 5+7, 4+6, three kings at 10 each, and 2+2+2, with printed jokers and
        // the wild 9 counting zero.
        assertEquals(12 + 10 + 30 + 6, Functions.handPoints(noPure, wild))   // no pure sequence: every card counts
        val onePure = listOf(listOf("rs5", "rs6", "rs7"), listOf("rpk", "blk", "bpk"), listOf("rp2", "rpq"))
        // The king set still counts 30 because only one sequence exists, and 2 plus a queen at 10
        // gives the other 12.
        assertEquals(30 + 12, Functions.handPoints(onePure, wild))   // no second sequence: all but the pure one
        val twoSequences = listOf(listOf("rs5", "rs6", "rs7"), listOf("bl4", "jkr1", "bl6"), listOf("rpk", "blk", "bpk"), listOf("rp2", "rpq", "rpa"))
        // Only the last group counts: 2 + 10 for the queen + 10 for the ace = 22.
        assertEquals(22, Functions.handPoints(twoSequences, wild))   // only the cards outside sequences and sets
        // Four pairs of face cards and aces at 10 each, plus the 10, add up to 90, yet the
        // expected score is 80, so a hand's points stop at 80.
        assertEquals(80, Functions.handPoints(listOf(listOf("rsk", "blk", "bpq", "rpq", "rsj", "blj", "bpa", "rpa", "rs10")), wild))
    }
}
