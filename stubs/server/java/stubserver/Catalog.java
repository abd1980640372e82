/*
 * The stand-in backend's catalogue, read from catalog.json: comics with their chapters, home
 * pages, rankings, products, coupons, tasks, sign-in rewards and config. "{base}" in the file
 * becomes the server's base URL.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

final class Catalog {
    List<JsonObject> genres, rankTypes, products, coupons, signIn, ads;
    List<ComicData> comics;
    Map<String, Page> home;
    List<String> weekLabels, searchRecommend, payRecommend, videos;
    JsonArray cashierDesk, comments;
    JsonObject config;
    Map<String, TaskGroup> tasks;
    Map<String, String> location, pages;
    String subscribeIcon, signIcon, currency;
    transient String base;
    transient Map<String, ComicData> comicById = new LinkedHashMap<>();
    transient Map<String, ChapterData> chapterById = new LinkedHashMap<>();

    static final class ComicData {
        String id, title, author, describe, date, color;
        List<Integer> genres = List.of();
        int isEnd, week, waitFree, isNew, heat, view, collect, pages = 3;
        List<ChapterData> chapters = List.of();

        boolean free() {
            return chapters.stream().allMatch(ch -> ch.price == 0);
        }

        ChapterData last() {
            return chapters.get(chapters.size() - 1);
        }
    }

    static final class ChapterData {
        String title;
        /** price in gold, 0 = free; day > 0 = days a reader waits before it opens for free. */
        int price, day;
        transient String id;
        transient int idx;
        transient ComicData comic;
    }

    static final class Page {
        List<String> banner = List.of();
        List<Section> hot = List.of(), recommend = List.of();
    }

    static final class Section {
        int id, styleType = 2;
        String title;
        List<String> comics = List.of();
    }

    static final class TaskGroup {
        String title, desc;
        List<JsonObject> list = List.of();
    }

    static Catalog load(String base) {
        try (InputStream in = ComicServer.class.getResourceAsStream("catalog.json")) {
            if (in == null) throw new IllegalStateException("catalog.json is not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            Catalog c = new Gson().fromJson(text, Catalog.class);
            c.base = base;
            c.comicById = new LinkedHashMap<>();
            c.chapterById = new LinkedHashMap<>();
            for (ComicData comic : c.comics) {
                c.comicById.put(comic.id, comic);
                for (int i = 0; i < comic.chapters.size(); i++) {
                    ChapterData ch = comic.chapters.get(i);
                    ch.idx = i + 1;
                    ch.id = comic.id + String.format("%02d", ch.idx);
                    ch.comic = comic;
                    c.chapterById.put(ch.id, ch);
                }
            }
            return c;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Image URL served by ComicServer: a solid PNG in the comic's colour ("0" = neutral). */
    String image(String comicId, int w, int h, int n) {
        return base + "img/" + comicId + "/" + w + "x" + h + "/" + n + ".png";
    }

    int color(String comicId) {
        ComicData c = comicById.get(comicId);
        return c == null || c.color == null ? 0x8a8f99 : Integer.parseInt(c.color.substring(1), 16);
    }

    JsonObject task(int id) {
        for (TaskGroup g : tasks.values()) {
            for (JsonObject t : g.list) if (num(t, "id") == id) return t;
        }
        return null;
    }

    boolean dailyTask(int id) {
        return tasks.get("normal").list.stream().anyMatch(t -> num(t, "id") == id);
    }

    List<ComicData> comics(List<String> ids) {
        List<ComicData> out = new ArrayList<>();
        for (String id : ids) if (comicById.containsKey(id)) out.add(comicById.get(id));
        return out;
    }

    static int num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
