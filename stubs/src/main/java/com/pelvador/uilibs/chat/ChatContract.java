// Stand-in for the live SDK UI library's com.pelvador.uilibs.chat.ChatContract (named only as field types).
package com.pelvador.uilibs.chat;

public interface ChatContract {
    interface ChatPresenter {
    }

    interface ChatView {
    }
}
