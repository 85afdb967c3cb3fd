/*
 * Describes a series split into seasons: the series name, the total season count, the season this
 * asset belongs to, and a list of per-season entries, each with its own metadata and episode list.
 * Data nests three deep: series, then SeasonsContentInfo, then ElementEpisodeInfo. toString at
 * each level prints its own fields and then calls toString on every child, putting a blank line
 * before each child. Lists start as null and are skipped while null.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;
import java.util.ArrayList;

public class ElementSeasonsDetailInfo implements Serializable {

    private static final long serialVersionUID = 2025031555174291542L;

    /**
     * A static nested class, so it holds no link to the outer series object and keeps its own copy
     * of seasonsTotalNum.
     */
    public static class SeasonsContentInfo implements Serializable{

        private static final long serialVersionUID = -7441508402758449865L;

        public String contentId = "";

        public String imgTitle="";//剧集标题

        public String title = "";//季标题

        public String type = "";//VOD

        public String onlineyear = "";

        public String score = "";

        public String classification = "";

        public String quality = "";

        public String hPoster = "";

        public String episodeTotal = "";//连载

        public String episodeUpdated = "";//更新

        public String description = "";

        public String background = "";//海报

        public String star = "";

        public String templateModel = "";

        public String category = "";

        public String grade = "";

        public String actor = "";

        public String director = "";

        public String screenwriter = "";

        public String rate = "";

        public String isFavorites = "";//是否收藏过

        /**
         * -1 marks both sort and seasonsTotalNum as unset, and they print as "sort:-1" and
         * "seasonsTotalNum:-1".
         */
        public int sort=-1;

        public int seasonsTotalNum=-1;//剧集季总数

        public ArrayList<ElementEpisodeInfo> episodes = null;

        public String toString(){

            StringBuffer info = new StringBuffer();

            info.append("contentId:").append(contentId).append("\n");
            info.append("imgTitle:").append(imgTitle).append("\n");
            info.append("seasonsTotalNum:").append(seasonsTotalNum).append("\n");
            info.append("title:").append(title).append("\n");
            info.append("sort:").append(sort).append("\n");
            info.append("type:").append(type).append("\n");
            info.append("score:").append(score).append("\n");
            info.append("hPoster:").append(hPoster).append("\n");
            info.append("episodeTotal:").append(episodeTotal).append("\n");
            info.append("episodeUpdated:").append(episodeUpdated).append("\n");
            info.append("quality:").append(quality).append("\n");
            info.append("star:").append(star).append("\n");
            info.append("background:").append(background).append("\n");
            info.append("description:").append(description).append("\n");
            info.append("onlineyear:").append(onlineyear).append("\n");
            // classification and templateModel share one chained statement but still produce two
            // separate lines.
            info.append("classification:").append(classification).append("\n").append("templateModel:").append(templateModel).append("\n");
            info.append("category:").append(category).append("\n");
            info.append("grade:").append(grade).append("\n");
            info.append("actor:").append(actor).append("\n");
            info.append("director:").append(director).append("\n");
            info.append("screenwriter:").append(screenwriter).append("\n");
            info.append("rate:").append(rate).append("\n");
            info.append("isFavorites:").append(isFavorites).append("\n");

            // Each episode block is preceded by an empty line and followed by a newline. With two
            // episodes, the output after isFavorites reads "\n<ep1>\n\n<ep2>\n". Entries must be
            // non-null.
            if(episodes!=null){
                for(ElementEpisodeInfo element : episodes) {
                    info.append("\n");
                    info.append(element.toString()).append("\n");
                }
            }

            return info.toString();
        }
    }

    public String seasonsName = "";
    /**
     * -1 means the total is not set. Nothing here keeps it in step with the size of contents.
     */
    public int seasonsTotalNum = -1;
    public String seasonsAssetId = "";//所属季ID
    public ArrayList<SeasonsContentInfo> contents = null;//同一剧集下的各季

    public String toString(){

        StringBuffer info = new StringBuffer();

        info.append("seasonsName:").append(seasonsName).append("\n");
        info.append("seasonsTotalNum:").append(seasonsTotalNum).append("\n");
        info.append("seasonsAssetId:").append(seasonsAssetId).append("\n");

        // Same layout as the episode loop: a blank line before each season's block, and entries
        // must be non-null.
        if(contents!=null){
            for(SeasonsContentInfo element : contents) {
                info.append("\n");
                info.append(element.toString()).append("\n");
            }
        }

        return info.toString();
    }
}
