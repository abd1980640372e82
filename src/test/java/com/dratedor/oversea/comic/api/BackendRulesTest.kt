/*
 * Exercises the server's rules through the app's own client. Each test starts a fresh ComicServer,
 * points RetrofitClient at it with a new device id and no user, signs a visitor in, then checks
 * the status codes and data of ApiService calls.
 */
package com.dratedor.oversea.comic.api

import base.AppContext
import codec.ResponseDecoder
import comic.detail.ComicRepository
import config.AppConfigHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.ComicServer

/** The stand-in backend's rules, reached through the app's own RetrofitClient, ApiInterceptor and ApiService. */
@RunWith(RobolectricTestRunner::class)
class BackendRulesTest {
    private lateinit var server: ComicServer
    private val api get() = RetrofitClient.apiService

    @Before
    fun setUp() {
        server = ComicServer.start(0)
        System.setProperty("comic.api.baseUrl", server.baseUrl())
        AppContext.app = RuntimeEnvironment.getApplication()
        // A device id unique to each test gives each test its own visitor, since the first test
        // shows visitors are kept per device.
        AppConfigHolder.deviceId = "device-" + System.nanoTime()
        AppConfigHolder.user = null
        RetrofitClient.init()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Keeps the returned visitor in AppConfigHolder so the calls that follow are made as that
     * user.
     */
    private fun signIn() = runBlocking { api.guestLogin().apiData()!! }.also { AppConfigHolder.user = it }

    @Test
    fun visitorSignInIsKeptPerDeviceAndTokenEndsOnLogout() = runBlocking {
        val first = signIn()
        val again = api.guestLogin().apiData()!!
        // A second guestLogin from the same device returns the same visitor id.
        assertEquals(first.id, again.id)
        assertEquals(200, api.refreshUser().code)
        api.logout().apiData()
        // After logout, refreshUser for the same user is refused with 401.
        assertEquals(401, api.refreshUser().code)
    }

    @Test
    fun followedComicsArePagedPerUser() = runBlocking {
        signIn()
        listOf("101", "102", "103").forEach { api.follow(it).apiData() }
        val first = api.getMyComic(1, 2).apiData()!!.list!!.map { it.id }
        val second = api.getMyComic(2, 2).apiData()!!.list!!.map { it.id }
        assertEquals(2, first.size)
        // Two ids on page 1 with size 2, and all three ids once both pages are joined and sorted.
        // No comic is lost or repeated across pages, whatever order the server uses.
        assertEquals(listOf("101", "102", "103"), (first + second).sorted())
        // batchUnFollow takes the ids comma-separated in one string.
        api.batchUnFollow("101,103").apiData()
        assertEquals(listOf("102"), api.getMyComic(1, 10).apiData()!!.list!!.map { it.id })
    }

    @Test
    fun chapterPurchaseNeedsEnoughGoldAndHappensOnce() = runBlocking {
        val user = signIn()
        server.store().users[user.id]!!.gold = 10
        assertEquals(402, api.buyChapter("101", "10103").code)
        server.store().users[user.id]!!.gold = 100
        assertEquals(200, api.buyChapter("101", "10103").code)
        // With 10 gold the purchase gives 402. With 100 it succeeds and takes 30, leaving 70;
        // buying the same chapter again gives 409, as does chapter 10101.
        assertEquals(70, server.store().users[user.id]!!.gold)
        assertEquals(409, api.buyChapter("101", "10103").code)
        assertEquals(409, api.buyChapter("101", "10101").code)
    }

    @Test
    fun boughtChapterDetailComesBackUnlockedAndDecodes() = runBlocking {
        val user = signIn()
        server.store().users[user.id]!!.gold = 100
        val locked = api.getChapterDetail("101", "10103")
        assertEquals(201, locked.code)
        // The locked detail (201) still decodes with ResponseDecoder, but its content array is
        // empty.
        assertEquals(0, JSONObject(ResponseDecoder.decode(locked.data!!)).getJSONArray("content").length())
        // The purchase goes through ComicRepository, so the app's own buying path is what unlocks
        // the chapter.
        ComicRepository().buyChapter("101", "10103")
        val detail = JSONObject(ResponseDecoder.decode(api.getChapterDetail("101", "10103").apiData()!!))
        assertTrue(detail.getJSONArray("content").length() > 0)
    }

    @Test
    fun dailySignInWorksOncePerDay() = runBlocking {
        signIn()
        val gold = api.checkIn().apiData()!!.gold
        assertTrue(gold > 0)
        // A second check-in on the same day must not return 200; the exact code is left open.
        assertNotEquals(200, api.checkIn().code)
    }

    @Test
    fun searchMatchesTitlesWithPaging() = runBlocking {
        signIn()
        val all = api.search("a", 1, 100).apiData()!!
        assertTrue(all.list!!.all { it.title.contains("a", ignoreCase = true) })
        // Page 2 with limit 2 must equal items three and four of the full result, an offset of (2
        // − 1) × 2 = 2.
        assertEquals(all.list!!.drop(2).take(2).map { it.id }, api.search("a", 2, 2).apiData()!!.list!!.map { it.id })
    }
}
