/*
 * Models the list of likes received: the code/message envelope with data.list of entries, each
 * describing one like. An entry links to a feed item and a main comment by id and carries an int
 * delete field for each. It also holds the liked comment as CommentBean, the liking user as
 * LikeUserBean, its own text, and a ctime string. Only the comment's like_num and is_like have
 * setters, so the like state shown for a comment can change in place.
 */
package com.ixvilix.meu.common_server.bean;

import java.util.List;

/**
 * 收到的赞列表
 */
public class LikeListBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String dynamic_id;
            private String main_comment_id;
            private int dynamic_is_delete;
            private int main_comment_is_delete;
            /**
             * Nested objects that stay null when unset, so the results of getComment and
             * getLike_user need a null check before their fields are read.
             */
            private CommentBean comment;
            private LikeUserBean like_user;
            /**
             * There are three separate texts: content on the entry, dynamic_content for the feed
             * item, and the nested comment's own content. Each is read through its own getter.
             */
            private String content;
            private String ctime;
            private String dynamic_content;

            public String getDynamic_id() {
                return dynamic_id;
            }

            public String getMain_comment_id() {
                return main_comment_id;
            }

            public int getDynamic_is_delete() {
                return dynamic_is_delete;
            }

            public int getMain_comment_is_delete() {
                return main_comment_is_delete;
            }

            public CommentBean getComment() {
                return comment;
            }

            public LikeUserBean getLike_user() {
                return like_user;
            }

            public String getContent() {
                return content;
            }

            public String getCtime() {
                return ctime;
            }

            public String getDynamic_content() {
                return dynamic_content;
            }

            /**
             * Has its own is_delete field besides the entry's main_comment_is_delete. The two are
             * separate values, and this class does not keep them in step.
             */
            public static class CommentBean {
                private String id;
                private String user_birthday;
                private String user_gender;
                private String user_name;
                private String content;
                private int like_num;
                private int is_like;
                private int is_delete;

                public String getId() {
                    return id;
                }

                public String getUser_birthday() {
                    return user_birthday;
                }

                public String getUser_gender() {
                    return user_gender;
                }

                public String getUser_name() {
                    return user_name;
                }

                public String getContent() {
                    return content;
                }

                public int getLike_num() {
                    return like_num;
                }

                /**
                 * Neither setter updates the other, so a caller that toggles is_like must change
                 * like_num to match.
                 */
                public void setLike_num(int like_num) {
                    this.like_num = like_num;
                }

                public int getIs_like() {
                    return is_like;
                }

                public void setIs_like(int is_like) {
                    this.is_like = is_like;
                }

                public int getIs_delete() {
                    return is_delete;
                }
            }

            /**
             * Birthday and gender come as strings here and in CommentBean, so any age or gender
             * display must parse them.
             */
            public static class LikeUserBean {
                private String photo_frame;
                private String avatar_url;
                private String name;
                private String birthday;
                private String gender;

                public String getPhoto_frame() {
                    return photo_frame;
                }

                public String getAvatar_url() {
                    return avatar_url;
                }

                public String getName() {
                    return name;
                }

                public String getBirthday() {
                    return birthday;
                }

                public String getGender() {
                    return gender;
                }
            }
        }
    }
}
