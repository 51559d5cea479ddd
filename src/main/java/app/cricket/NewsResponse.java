package app.cricket;

import java.io.Serializable;
import java.util.List;

/** Response wrapper for a list of news articles */
public final class NewsResponse implements Serializable {
    
    /**
     * Null when the key is absent, so callers must check before iterating.
     */
    @i7.b_2("NewsList")
    private List<NewsArticle> newsList = null;
    
    @i7.b_2("msg")
    private String message;
    
    @i7.b_2("success")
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
        @i7.b_2("URL")
        private String url;
        
        @i7.b_2("URLToImage")
        private String urlToImage;
        
        @i7.b_2("author")
        private String author;
        
        @i7.b_2("content")
        private String content;
        
        @i7.b_2("description")
        private String description;
        
        @i7.b_2("PublishedAT")
        private String publishedAt;
        
        @i7.b_2("title")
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
