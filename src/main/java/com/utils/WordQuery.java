/*
 * Loads a per-character table from the UTF-8 classpath resource ZiYinBi.txt into a shared static
 * map once, during class initialization, and then answers queries against it. Each line gives a
 * character, its pronunciation string and a stroke number that BHMAP turns into a stroke symbol.
 * queryWordInfo hands out a proxy only after a complete load, and the proxy looks up each char of
 * its word separately, concatenating results and using "?" for unknown entries.
 */
package com.utils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * 汉字查询
 */
public class WordQuery {

    /**
     * 词典对象，用来存放词典中所有词语、音标、笔画信息
     */
    static HashMap<String, WordInfo> map = new HashMap<String, WordInfo>();

    /**
     * Indexed by the stroke number in the third column; index 0 holds null, so such entries have
     * no stroke symbol.
     */
    final static String[] BHMAP = { null, "一", "丨", "丿", "丶", "ㄥ" };

    /**
     * 词语字典是否加载完毕，如果没有加载完毕所有查询都无效
     */
    static boolean dictLoaded = false;

    static {
        // Runs once when the class initializes; a failure only prints a stack trace and leaves
        // dictLoaded false.
        loadData();
    }

    private static void loadData() {
        BufferedReader br = null;
        try {
            // 加载词典文本
            InputStream in = WordQuery.class
                    .getResourceAsStream("/com/utils/ZiYinBi.txt");
            // getResourceAsStream gives null for a missing resource, so it is turned into an
            // exception that skips setting dictLoaded.
            if (in == null) {
                throw new FileNotFoundException("/com/utils/ZiYinBi.txt");
            }
            br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = br.readLine()) != null) {
                // 每行文本以空格分隔分别为汉字、音标描述、笔画描述
                String[] s = line.split("\\s");
                // 文本异常时忽略
                if (s.length != 3) {
                    // Splitting on each single whitespace char means doubled spaces create an
                    // empty field, so such a line fails this check.
                    continue;
                }

                WordInfo wi = new WordInfo(s[1], BHMAP[Integer.parseInt(s[2])]);
                // A repeated character replaces its earlier entry, so the last line wins.
                map.put(s[0], wi);
            }
            // Reached only after the whole file is read; an I/O error midway leaves a partial map
            // with dictLoaded false.
            dictLoaded = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据提供的汉字(串)返回一个词组对象。
     * 
     * @param name
     *            一个汉字，或者多个汉字
     * @return 一个词组查询的代理对象
     * @throws DictLoadException
     *             如果词典加载失败抛出此异常
     */
    public static WordInfoProxy queryWordInfo(String name)
            throws DictLoadException {
        // The map may be empty or partial after a failed load, so every query is gated here.
        if (!dictLoaded) {
            throw new DictLoadException("词库加载失败！");
        }
        return new WordInfoProxy(name);
    }

    /**
     * 汉字信息类，包括词语音标、笔画描述
     */
    static class WordInfo {
        private String py;
        private String stroke;

        /**
         * @param py
         *            音标
         * @param stroke
         *            笔画描述
         */
        WordInfo(String py, String stroke) {
            this.py = py;
            this.stroke = stroke;
        }

        /**
         * @return 音标
         */
        String getWholePinyinStr() {
            return py;
        }

        /**
         * @return 笔画描述(一丨丿丶ㄥ)
         */
        String getFirstStrokesStr() {
            return stroke;
        }

    }

    /**
     * 外部调用此类型提供的方法来查询词组信息。
     */
    public static class WordInfoProxy {
        private String word;

        /**
         * @param word
         *            一个汉字，或者多个汉字
         */
        WordInfoProxy(String word) {
            this.word = word;
        }

        /**
         * @return 查询到的词语音标
         */
        public String getWholePinyinStr() {
            // A null word yields a single "?" here, while getFirstStrokesStr returns null for it.
            if (word == null) {
                return "?";
            }
            StringBuilder sb = new StringBuilder();
            // Each UTF-16 char is looked up alone, so two known characters give their
            // pronunciations joined without a separator.
            for (int i = 0; i < word.length(); i++) {
                WordInfo wi = map.get(word.substring(i, i + 1));
                sb.append((wi == null) ? "?" : wi.getWholePinyinStr());
            }
            return sb.toString();
        }

        /**
         * @return 笔画描述(一丨丿丶ㄥ)
         */
        public String getFirstStrokesStr() {
            if (word == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            // One stroke per UTF-16 char; unknown chars and stroke 0 become "?", and an empty word
            // gives "".
            for (int i = 0; i < word.length(); i++) {
                WordInfo wi = map
                        .get(word.substring(i, i + 1));
                sb.append((wi == null || wi.getFirstStrokesStr() == null) ? "?"
                        : wi.getFirstStrokesStr());
            }
            return sb.toString();
        }
    }
}
