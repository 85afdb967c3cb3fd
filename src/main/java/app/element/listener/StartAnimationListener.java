package app.element.listener;

import com.tellato.xmedia.elements.ElementStartAnnimationInfo;

/**
 * start 动画 开关
 */
public interface StartAnimationListener {
    /**
     * start 动画 开启
     *
     * @param elementStartAnnimationInfo
     */
    void onAnimationStart(ElementStartAnnimationInfo elementStartAnnimationInfo);

    /**
     * start 动画 结束
     */
    void onAnimationEnd();
}
