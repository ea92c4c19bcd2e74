/*
 * Prints each command-line argument followed by its whole pinyin string and its first-stroke
 * string, as returned by WordQuery.
 */
import com.utils.WordQuery;

/**
 * 示例：逐个查询参数中的汉字串，打印音标与笔画描述
 */
public class WordQueryExample {

    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            WordQuery.WordInfoProxy wip = WordQuery.queryWordInfo(arg);
            System.out.println(arg + " " + wip.getWholePinyinStr() + " "
                    + wip.getFirstStrokesStr());
        }
    }
}
