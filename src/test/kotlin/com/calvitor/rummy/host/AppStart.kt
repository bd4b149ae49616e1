package com.calvitor.rummy.host

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (./start): the app as Android would start it, under Robolectric, with the
 * stand-in servers on 127.0.0.1. It prints the screen, then reads commands from standard input:
 *   tap <id or text>   type <id> <text>   google <email>   pick <file>   network on|off   back   restart   wait <seconds>
 *   show   quit
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun run() {
        val host = Host().start()
        println(host.screen())
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            val line = input.readLine()?.trim() ?: break
            val parts = line.split(Regex("\\s+"), 3)
            try {
                when (parts[0]) {
                    "tap" -> host.tap(line.substringAfter(' ').trim())
                    "type" -> host.type(parts[1], parts.getOrElse(2) { "" })
                    "google" -> host.google(parts[1])
                    "pick" -> host.pick(java.io.File(line.substringAfter(' ').trim()))
                    "network" -> host.network(parts[1] == "on")
                    "back" -> host.back()
                    "restart" -> host.restart()
                    "wait" -> host.wait((parts[1].toDouble() * 1000).toLong())
                    "show", "" -> host.settle()
                    "quit" -> return
                    else -> { println("commands: tap <id or text> | type <id> <text> | google <email> | pick <file> | network on|off | back | restart | wait <seconds> | show | quit"); continue }
                }
                println(host.screen())
            } catch (e: Exception) {
                println("! " + (e.message ?: e.toString()))
            }
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore().run(AppStart::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
