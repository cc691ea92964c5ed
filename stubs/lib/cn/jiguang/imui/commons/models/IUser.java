// Stands in for Aurora IMUI's IUser (cn.jiguang.imui.commons.models): the author of a message.
package cn.jiguang.imui.commons.models;

public interface IUser {

    String getId();

    String getDisplayName();

    String getAvatarFilePath();
}
