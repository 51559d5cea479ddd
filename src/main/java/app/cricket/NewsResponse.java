package app.cricket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Response wrapper for a list of news articles */
public final class NewsResponse implements Serializable {
    
    /**
     * Null when the key is absent, so callers must check before iterating.
     */
    @SerializedName("NewsList")
    private List<NewsArticle> newsList = null;
    
    @SerializedName("msg")
    private String message;
    
    @SerializedName("success")
    private Boolean success;

    /** Returns the list of news articles */
    public List<NewsArticle> getNewsList() {
        return newsList;
    }

    /** Returns the success state of the response */
    public Boolean getSuccess() {
        return success;
    }

    /** A news article model */
    public final class NewsArticle implements Serializable {
        /**
         * Parsed but has no getter, as are author and publishedAt.
         */
        @SerializedName("URL")
        private String url;
        
        @SerializedName("URLToImage")
        private String urlToImage;
        
        @SerializedName("author")
        private String author;
        
        @SerializedName("content")
        private String content;
        
        @SerializedName("description")
        private String description;
        
        @SerializedName("PublishedAT")
        private String publishedAt;
        
        @SerializedName("title")
        private String title;

        /**
         * Returns the content of the article
         * 
         * @return the content of the article
         */
        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        public String getUrlToImage() {
            return urlToImage;
        }
    }
}
