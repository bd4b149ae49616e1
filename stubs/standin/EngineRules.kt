// The rules of rummy for the game-engine stand-in's tables (see EngineTable), as the game table's own hints count
// them (TablesFragment.checkPureImpure/countScore): pure and impure sequences, sets, joker groups, a hand's points;
// and the simple arrangement the computer players make of their hands.
package standin

object EngineRules {
    /** A card: suit s h c d (j for a printed joker), face 1..13 (0 for a printed joker). */
    data class Card(val suit: String, val face: Int) {
        override fun toString() = "$suit$face"
    }

    /** A printed joker, or a card of the cut joker's face (aces when the cut card is a printed joker). */
    fun wild(c: Card, joker: Card) = c.face == 0 || c.face == (if (joker.face == 0) 1 else joker.face)

    fun value(c: Card) = if (c.face == 1 || c.face > 10) 10 else c.face

    private fun consecutive(faces: List<Int>) = faces.sorted().zipWithNext().all { (a, b) -> b == a + 1 }

    /** Three or more cards of one suit in a row, the ace low or high (Q K A). */
    fun pure(g: List<Card>) = g.size >= 3 && g.all { it.suit == g[0].suit && it.face > 0 } &&
        (consecutive(g.map { it.face }) || consecutive(g.map { if (it.face == 1) 14 else it.face }))

    /** Three or more cards: natural cards of one suit, the gaps between them filled by wild cards. */
    fun sequence(g: List<Card>, joker: Card): Boolean {
        val natural = g.filterNot { wild(it, joker) }
        if (g.size < 3 || natural.any { it.suit != natural[0].suit } || natural.distinctBy { it.face }.size < natural.size) return false
        return natural.isEmpty() || listOf(natural.map { it.face }, natural.map { if (it.face == 1) 14 else it.face })
            .any { f -> f.max() - f.min() < g.size }
    }

    /** Three or more cards: natural cards of one face and different suits, and wild cards. */
    fun set(g: List<Card>, joker: Card): Boolean {
        val natural = g.filterNot { wild(it, joker) }
        return g.size >= 3 && natural.all { it.face == natural[0].face } && natural.distinctBy { it.suit }.size == natural.size
    }

    /** What a group is, as the hints name it: plf pure sequence, lf sequence, s set, aj one or two jokers, none. */
    fun kind(g: List<Card>, joker: Card) = when {
        pure(g) -> "plf"
        sequence(g, joker) -> "lf"
        set(g, joker) -> "s"
        g.size < 3 && g.isNotEmpty() && g.all { wild(it, joker) } -> "aj"
        else -> "none"
    }

    /** The points of the groups that are no meld; without a pure sequence and a second sequence only pure sequences
     *  and joker groups count as melds. */
    fun count(groups: List<List<Card>>, joker: Card): Int {
        val kinds = groups.filter { it.isNotEmpty() }.map { it to kind(it, joker) }
        val life = kinds.any { it.second == "plf" } && kinds.count { it.second == "plf" || it.second == "lf" } >= 2
        return kinds.filter { (_, k) -> k == "none" || !life && k != "plf" && k != "aj" }
            .sumOf { (g, _) -> g.filterNot { wild(it, joker) }.sumOf(::value) }
    }

    /** The points a hand scores: at most 80 (a full count). */
    fun points(groups: List<List<Card>>, joker: Card) = minOf(80, count(groups, joker))

    /** A declaration is valid when its groups hold the 13 cards of the hand and every group counts as a meld. */
    fun valid(groups: List<List<Card>>, hand: List<Card>, joker: Card) =
        hand.size == 13 && groups.flatten().groupingBy { it }.eachCount() == hand.groupingBy { it }.eachCount() && count(groups, joker) == 0

    /** A simple arrangement: pure sequences first, then sets, then sequences and sets that wild cards complete,
     *  the wild cards left as their own group or in a meld, the rest in one group. */
    fun arrange(hand: List<Card>, joker: Card): List<List<Card>> {
        val wilds = hand.filter { wild(it, joker) }.toMutableList()
        val rest = hand.filterNot { wild(it, joker) }.sortedByDescending(::value).toMutableList()
        val melds = ArrayList<MutableList<Card>>()
        for (suit in "shcd".map { it.toString() }) while (true) {
            val faces = rest.filter { it.suit == suit }.map { it.face }.toSortedSet()
            if (1 in faces) faces += 14
            val runs = faces.fold(ArrayList<ArrayList<Int>>()) { r, f -> r.apply { if (lastOrNull()?.last() == f - 1) last() += f else add(arrayListOf(f)) } }
            val run = runs.maxByOrNull { it.size }?.takeIf { it.size >= 3 } ?: break
            melds += run.map { f -> Card(suit, if (f == 14) 1 else f).also { rest.remove(it) } }.toMutableList()
        }
        rest.groupBy { it.face }.values.map { g -> g.distinctBy { it.suit } }.filter { it.size >= 3 }
            .forEach { g -> melds += g.toMutableList(); g.forEach { rest.remove(it) } }
        while (wilds.isNotEmpty()) {
            val pair = rest.flatMap { a -> rest.map { a to it } }.firstOrNull { (a, b) -> a !== b && (a.face == b.face && a.suit != b.suit ||
                a.suit == b.suit && sequence(listOf(a, b, wilds[0]), joker)) } ?: break
            melds += mutableListOf(pair.first, pair.second, wilds.removeAt(0))
            rest.remove(pair.first)
            rest.remove(pair.second)
        }
        if (wilds.isNotEmpty()) melds.firstOrNull { !pure(it) }?.addAll(wilds) ?: melds.add(wilds)
        return melds + listOf(rest).filter { it.isNotEmpty() }
    }
}
