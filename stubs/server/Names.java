/*
 * Part of the stand-in for the app's servers (see NameServer): builds and scores names from the
 * surname, sex, name length, birthday and wanted and forbidden characters that the app sends, with the characters, lines of poetry
 * and of the Analects, nicknames and English names of data.json; and what the data knows of a name,
 * for the name pages.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;

final class Names {
    static final class Char {
        String c;
        String pinyin;
        int strokes;
        String element;
        String sex;
        String trad;
        String meaning;
    }

    static final class Surname {
        String pinyin;
        int strokes;
        String trad;
    }

    static final class Line {
        String text;
        String source;
    }

    static final class Nick {
        String name;
        String sex;
        String meaning;
    }

    /** One candidate: the given characters, with the line they come from for the poetry methods. */
    static final class Candidate {
        final List<Char> given;
        final Line line;

        Candidate(List<Char> given, Line line) {
            this.given = given;
            this.line = line;
        }

        String givenName() {
            StringBuilder name = new StringBuilder();
            given.forEach(c -> name.append(c.c));
            return name.toString();
        }
    }

    /** The five elements in the order in which each generates the next. */
    private static final List<String> ELEMENTS = Arrays.asList("木", "火", "土", "金", "水");
    /** The elements of the eight trigrams, by their number 1 to 8 (乾兑离震巽坎艮坤). */
    private static final String[] TRIGRAMS = {"金", "金", "火", "木", "木", "水", "土", "土"};
    /** The auspicious numbers of the 81 numbers of the five-grid method. */
    private static final Set<Integer> LUCKY = Set.of(1, 3, 5, 6, 7, 8, 11, 13, 15, 16, 17, 18, 21, 23, 24, 25,
            29, 31, 32, 33, 35, 37, 39, 41, 45, 47, 48, 52, 57, 61, 63, 65, 67, 68, 81);

    final Map<String, Surname> surnames;
    final List<String> compoundSurnames;
    final List<Char> chars;
    final List<Line> poems;
    final List<Line> analects;
    final List<Nick> nicknames;
    final List<Nick> english;

    Names(Map<String, Surname> surnames, List<String> compoundSurnames, List<Char> chars, List<Line> poems,
          List<Line> analects, List<Nick> nicknames, List<Nick> english) {
        this.surnames = surnames;
        this.compoundSurnames = compoundSurnames;
        this.chars = chars;
        this.poems = poems;
        this.analects = analects;
        this.nicknames = nicknames;
        this.english = english;
    }

    /** The surname at the start of a full name: a compound one when it is known, else one character. */
    String surnameOf(String fullName) {
        for (String compound : compoundSurnames) {
            if (fullName.startsWith(compound)) {
                return compound;
            }
        }
        return fullName.isEmpty() ? "" : fullName.substring(0, 1);
    }

    private int strokes(String surname) {
        int total = 0;
        for (char c : surname.toCharArray()) {
            Surname known = surnames.get(String.valueOf(c));
            total += known == null ? 0 : known.strokes;
        }
        return total;
    }

    private static int strokes(List<Char> given) {
        return given.stream().mapToInt(c -> c.strokes).sum();
    }

    /** What the user asked of the names: wanted characters, forbidden ones, no two of one sound. */
    static final class Wish {
        final String wanted;
        final String forbidden;
        final boolean excludeSimilar;

        Wish(String wanted, String forbidden, boolean excludeSimilar) {
            this.wanted = wanted;
            this.forbidden = forbidden;
            this.excludeSimilar = excludeSimilar;
        }
    }

    /** Boys get boys' and shared characters, girls girls' and shared ones, anyone else all. */
    private static boolean fits(String characterSex, String sex) {
        return !"boy".equals(sex) && !"girl".equals(sex) || sex.equals(characterSex) || "both".equals(characterSex);
    }

    /** The characters for the sex, and the wanted ones whatever their sex. */
    private List<Char> pool(String sex, String wanted) {
        List<Char> pool = new ArrayList<>();
        for (Char c : chars) {
            if (fits(c.sex, sex) || wanted.contains(c.c)) {
                pool.add(c);
            }
        }
        return pool;
    }

    /** Every ordered choice of length different characters of the pool. */
    private static void combine(List<Char> pool, int length, List<Char> prefix, List<Candidate> out, Line line) {
        if (prefix.size() == length) {
            out.add(new Candidate(new ArrayList<>(prefix), line));
            return;
        }
        for (Char c : pool) {
            if (!prefix.contains(c)) {
                prefix.add(c);
                combine(pool, length, prefix, out, line);
                prefix.remove(prefix.size() - 1);
            }
        }
    }

    List<Candidate> combinations(String sex, int length, String wanted) {
        List<Candidate> out = new ArrayList<>();
        combine(pool(sex, wanted), Math.max(1, length), new ArrayList<>(), out, null);
        return out;
    }

    /** Names from lines: characters of a line in their order, one or two of them. */
    List<Candidate> fromLines(List<Line> lines, String sex, int length, String wanted) {
        List<Candidate> out = new ArrayList<>();
        for (Line line : lines) {
            List<Char> usable = new ArrayList<>();
            for (char c : line.text.toCharArray()) {
                for (Char known : chars) {
                    if (known.c.equals(String.valueOf(c)) && (fits(known.sex, sex) || wanted.contains(known.c))
                            && !usable.contains(known)) {
                        usable.add(known);
                    }
                }
            }
            for (int i = 0; i < usable.size(); i++) {
                if (length <= 1) {
                    out.add(new Candidate(List.of(usable.get(i)), line));
                    continue;
                }
                for (int j = i + 1; j < usable.size(); j++) {
                    out.add(new Candidate(List.of(usable.get(i), usable.get(j)), line));
                }
            }
        }
        return out;
    }

    /** The five grids: 天格, 人格, 地格, 外格, 总格. */
    int[] grids(String surname, List<Char> given) {
        int surnameStrokes = strokes(surname);
        int lastSurnameChar = surname.isEmpty() ? 0 : strokes(surname.substring(surname.length() - 1));
        int heaven = surname.length() > 1 ? surnameStrokes : surnameStrokes + 1;
        int person = lastSurnameChar + given.get(0).strokes;
        int earth = given.size() > 1 ? strokes(given) : given.get(0).strokes + 1;
        int total = surnameStrokes + strokes(given);
        int outer = total - person + 1;
        return new int[]{heaven, person, earth, outer, total};
    }

    /** 60, and up to 39 more as the person, earth, total and outer grids are auspicious numbers. */
    double wugeScore(String surname, List<Char> given) {
        int[] grid = grids(surname, given);
        return 60 + (LUCKY.contains(grid[1]) ? 10 : 0) + (LUCKY.contains(grid[2]) ? 10 : 0)
                + (LUCKY.contains(grid[4]) ? 10 : 0) + (LUCKY.contains(grid[3]) ? 9 : 0);
    }

    /** The element of the birth year's heavenly stem: 甲乙 wood, 丙丁 fire, 戊己 earth, 庚辛 metal, 壬癸 water. */
    static String yearElement(String birthday) {
        int year = birthday != null && birthday.matches("\\d{4}.*") ? Integer.parseInt(birthday.substring(0, 4)) : 2024;
        return ELEMENTS.get(Math.floorMod(year - 4, 10) / 2);
    }

    private static String generating(String element) {
        return ELEMENTS.get(Math.floorMod(ELEMENTS.indexOf(element) - 1, 5));
    }

    /** 60, and for each character 30 shared among them when it nourishes the year's element, 15 when it is that element. */
    double baziScore(String birthday, List<Char> given) {
        String year = yearElement(birthday);
        double points = 0;
        for (Char c : given) {
            points += c.element.equals(generating(year)) ? 30 : c.element.equals(year) ? 15 : 0;
        }
        return 60 + Math.round(points / given.size() * 1.3);
    }

    /** The upper trigram from the surname's strokes, the lower from the given name's: their elements' bond. */
    double baguaScore(String surname, List<Char> given) {
        String upper = TRIGRAMS[Math.floorMod(strokes(surname) - 1, 8)];
        String lower = TRIGRAMS[Math.floorMod(strokes(given) - 1, 8)];
        if (upper.equals(lower)) {
            return 82;
        }
        if (generating(upper).equals(lower)) {
            return 95;
        }
        if (generating(lower).equals(upper)) {
            return 88;
        }
        return ELEMENTS.indexOf(lower) == Math.floorMod(ELEMENTS.indexOf(upper) + 2, 5) ? 70 : 65;
    }

    private static List<Candidate> best(List<Candidate> candidates, ToDoubleFunction<Candidate> score) {
        candidates.sort(Comparator.comparingDouble(score).reversed());
        return candidates;
    }

    private static JsonObject entry(String firstKey, String first, String secondKey, Object second) {
        JsonObject entry = new JsonObject();
        entry.addProperty(firstKey, first);
        if (second instanceof Number) {
            entry.addProperty(secondKey, (Number) second);
        } else {
            entry.addProperty(secondKey, (String) second);
        }
        return entry;
    }

    /**
     * The classic naming methods of /api/naming/{method}, as the JSON array of their list: every
     * name the method finds, best first.
     */
    List<JsonObject> classic(String method, String surname, String sex, int length, String birthday) {
        List<JsonObject> out = new ArrayList<>();
        switch (method) {
            case "bagua":
            case "bazi":
            case "wuge":
            case "sizi": {
                int givenLength = "sizi".equals(method) ? 4 - surname.length() : length;
                ToDoubleFunction<Candidate> score = "bagua".equals(method) ? c -> baguaScore(surname, c.given)
                        : "bazi".equals(method) ? c -> baziScore(birthday, c.given) : c -> wugeScore(surname, c.given);
                for (Candidate c : best(combinations(sex, givenLength, ""), score)) {
                    out.add(entry("name", surname + c.givenName(), "score", score.applyAsDouble(c)));
                }
                break;
            }
            case "shici":
            case "lunyu":
                for (Candidate c : fromLines("shici".equals(method) ? poems : analects, sex, length, "")) {
                    out.add(entry("name", surname + c.givenName(), "stanza", c.line.text));
                }
                break;
            case "shuangbaotai":
                for (Candidate pair : combinations(sex, 3, "")) {
                    List<Char> g = pair.given;
                    if (chars.indexOf(g.get(1)) < chars.indexOf(g.get(2))) {
                        out.add(entry("firstName", surname + g.get(0).c + g.get(1).c, "lastName", surname + g.get(0).c + g.get(2).c));
                    }
                }
                break;
            case "xiao":
            case "yingwen":
                for (Nick nick : "xiao".equals(method) ? nicknames : english) {
                    if (fits(nick.sex, sex)) {
                        out.add(entry("name", nick.name, "meaning", nick.meaning));
                    }
                }
                break;
            default:
                break;
        }
        return out;
    }

    /** The given names of the popular report, most used first (the characters' order in data.json). */
    List<JsonObject> popular(String sex, int length) {
        List<JsonObject> out = new ArrayList<>();
        for (Candidate c : combinations(sex, length, "")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("userName", c.givenName());
            out.add(entry);
        }
        return out;
    }

    /**
     * Whether the candidate keeps the wish: the wanted characters where the length leaves room for
     * them, no forbidden one, and with excludeSimilar no two characters of one sound (pinyin without
     * tone), the surname's included.
     */
    boolean grants(Wish wish, String surname, Candidate c) {
        String given = c.givenName();
        if (wish.wanted.length() <= given.length() && !wish.wanted.chars().allMatch(w -> given.indexOf(w) >= 0)
                || given.chars().anyMatch(g -> wish.forbidden.indexOf(g) >= 0)) {
            return false;
        }
        if (!wish.excludeSimilar) {
            return true;
        }
        List<String> sounds = new ArrayList<>();
        for (char s : surname.toCharArray()) {
            Surname known = surnames.get(String.valueOf(s));
            sounds.add(known == null ? String.valueOf(s) : known.pinyin);
        }
        c.given.forEach(g -> sounds.add(g.pinyin));
        return sounds.stream().map(p -> Normalizer.normalize(p, Normalizer.Form.NFD).replaceAll("[\u0300\u0301\u0304\u030C]", ""))
                .distinct().count() == sounds.size();
    }

    /**
     * The AI names of a product identity (poem, analects, wuxing, wuge), best first, leaving out
     * the names already shown and those that do not keep the wish; at most count of them.
     */
    List<JsonObject> aiNames(String identify, String surname, String sex, int length, String birthday,
                             Set<String> shown, int count, Wish wish) {
        boolean lines = "poem".equals(identify) || "analects".equals(identify);
        List<Candidate> candidates = lines ? fromLines("poem".equals(identify) ? poems : analects, sex, length, wish.wanted)
                : combinations(sex, length, wish.wanted);
        ToDoubleFunction<Candidate> score = "wuxing".equals(identify) ? c -> baziScore(birthday, c.given)
                : c -> wugeScore(surname, c.given);
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (Candidate c : best(candidates, score)) {
            String name = surname + c.givenName();
            if (out.size() == count) {
                break;
            }
            if (shown.contains(name) || out.containsKey(name) || !grants(wish, surname, c)) {
                continue;
            }
            out.put(name, aiName(identify, surname, c, score.applyAsDouble(c)));
        }
        return new ArrayList<>(out.values());
    }

    private JsonObject aiName(String identify, String surname, Candidate c, double score) {
        JsonObject item = new JsonObject();
        JsonArray pinyin = new JsonArray();
        JsonArray stroke = new JsonArray();
        StringBuilder trad = new StringBuilder();
        for (char s : surname.toCharArray()) {
            Surname known = surnames.get(String.valueOf(s));
            pinyin.add(known == null ? "" : known.pinyin);
            stroke.add(known == null ? 0 : known.strokes);
            trad.append(known == null ? String.valueOf(s) : known.trad);
        }
        StringBuilder meaning = new StringBuilder();
        StringBuilder elements = new StringBuilder();
        for (Char g : c.given) {
            pinyin.add(g.pinyin);
            stroke.add(g.strokes);
            trad.append(g.trad);
            meaning.append(meaning.length() == 0 ? "" : "；").append(g.c).append("：").append(g.meaning);
            elements.append(g.element);
        }
        item.addProperty("name", surname + c.givenName());
        item.addProperty("traditional_name", trad.toString());
        item.add("pinyin", pinyin);
        item.add("stroke", stroke);
        JsonObject extra = new JsonObject();
        extra.addProperty("desc_title", "寓意");
        extra.addProperty("desc", meaning.toString());
        if (c.line != null) {
            extra.addProperty("desc_sub_title", "出处");
            extra.addProperty("desc_sub", c.line.text);
            extra.addProperty("origin", c.line.source);
        } else if ("wuxing".equals(identify)) {
            extra.addProperty("desc_sub_title", "五行");
            extra.addProperty("desc_sub", elements.toString());
            extra.addProperty("origin", "");
        } else {
            int[] grid = grids(surname, c.given);
            extra.addProperty("desc_sub_title", "五格");
            extra.addProperty("desc_sub", "人格" + grid[1] + " 地格" + grid[2] + " 外格" + grid[3] + " 总格" + grid[4]);
            extra.addProperty("origin", "");
        }
        extra.addProperty("score_title", "评分");
        extra.addProperty("score", String.valueOf((int) score));
        item.add("extra", extra);
        return item;
    }

    /**
     * The master's names for a charge: the parents' own names (custom) first, then the best of the
     * five-grid and birthday scores together that keep the wish, leaving out the parents'
     * characters and putting first the characters that the requirement asks for.
     */
    List<JsonObject> design(String surname, String sex, int length, String birthday, String avoid,
                            String requirement, List<String> custom, int count, Wish wish) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (String name : custom) {
            if (name != null && !name.isEmpty()) {
                out.put(name, masterName(name, false));
            }
        }
        ToDoubleFunction<Candidate> score = c -> wugeScore(surname, c.given) + baziScore(birthday, c.given)
                + c.given.stream().filter(g -> requirement.contains(g.c)).count() * 40;
        for (Candidate c : best(combinations(sex, length, wish.wanted), score)) {
            String name = surname + c.givenName();
            if (out.size() >= count) {
                break;
            }
            if (c.given.stream().noneMatch(g -> avoid.contains(g.c)) && grants(wish, surname, c)) {
                out.putIfAbsent(name, masterName(name, out.size() < custom.size() + 2));
            }
        }
        return new ArrayList<>(out.values());
    }

    private Char known(String c) {
        return chars.stream().filter(k -> k.c.equals(c)).findFirst().orElse(null);
    }

    /** The given name's characters as the data knows them, or null when it lacks one. */
    private List<Char> knownChars(String given) {
        List<Char> out = new ArrayList<>();
        for (char c : given.toCharArray()) {
            out.add(known(String.valueOf(c)));
        }
        return out.contains(null) ? null : out;
    }

    /** A line for each character: pinyin and strokes (and a given one's five element and meaning). */
    private List<String> characterLines(String surname, String given) {
        List<String> lines = new ArrayList<>();
        for (char c : surname.toCharArray()) {
            Surname s = surnames.get(String.valueOf(c));
            lines.add(c + (s == null ? "：资料中没有这个姓" : "（姓）：" + s.pinyin + "，" + s.strokes + "画"));
        }
        for (char c : given.toCharArray()) {
            Char g = known(String.valueOf(c));
            lines.add(c + (g == null ? "：资料中没有这个字" : "：" + g.pinyin + "，" + g.strokes + "画，五行属" + g.element + "，" + g.meaning));
        }
        return lines;
    }

    /** The name detail page: each character, then the five grids and the five-grid score. */
    List<String> detail(String surname, String given) {
        List<String> lines = characterLines(surname, given);
        List<Char> givenChars = knownChars(given);
        boolean surnameKnown = !surname.isEmpty() && surname.chars().allMatch(c -> surnames.containsKey(String.valueOf((char) c)));
        if (givenChars == null || givenChars.isEmpty() || !surnameKnown) {
            lines.add("资料中缺少这个名字的笔画，算不出五格");
            return lines;
        }
        int[] grid = grids(surname, givenChars);
        lines.add("天格" + grid[0] + " 人格" + grid[1] + " 地格" + grid[2] + " 外格" + grid[3] + " 总格" + grid[4]);
        lines.add("五格评分：" + (int) wugeScore(surname, givenChars));
        return lines;
    }

    /** The name data page: the surname, the given name's place in the popular reports, each character. */
    List<String> data(String surname, String given) {
        List<String> lines = new ArrayList<>();
        lines.add("姓氏：" + surname);
        for (String sex : List.of("boy", "girl")) {
            List<JsonObject> report = given.length() == 1 || given.length() == 2 ? popular(sex, given.length()) : List.of();
            int rank = report.stream().map(entry -> entry.get("userName").getAsString()).collect(Collectors.toList()).indexOf(given) + 1;
            String who = "boy".equals(sex) ? "男孩" : "女孩";
            lines.add(rank > 0 ? who + "名字排行第" + rank + "位" : "不在" + who + "名字排行中");
        }
        lines.addAll(characterLines("", given));
        return lines;
    }

    /** A designed name with each character's pinyin, five element and strokes. */
    private JsonObject masterName(String name, boolean recommend) {
        JsonArray units = new JsonArray();
        for (char c : name.toCharArray()) {
            JsonObject unit = new JsonObject();
            unit.addProperty("char", String.valueOf(c));
            Surname surname = surnames.get(String.valueOf(c));
            Char known = known(String.valueOf(c));
            unit.addProperty("pinyin", known != null ? known.pinyin : surname != null ? surname.pinyin : "");
            unit.addProperty("element", known != null ? known.element : "");
            unit.addProperty("strokes", known != null ? known.strokes : surname != null ? surname.strokes : 0);
            units.add(unit);
        }
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("recommend", recommend);
        item.add("chars", units);
        return item;
    }
}
