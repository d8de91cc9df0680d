// bxapi: the page's side of the app bridge (WebViewActivity injects this into allowed pages).
// bxapi.<method>(params, callback) calls bxapp.<method> with params plus a callbackKey; the app
// answers through bxapi.callback(callbackKey, json) and the callback gets the parsed answer
// {ret, errmsg, data}. Events (onShow, onHide, onKeyback, onClose, isDarkMode) reach the
// listeners added with bxapi.addEventListener(name, listener).
(function () {
    if (window.bxapi) return;
    var callbacks = {}, listeners = {}, next = 0;
    var bxapi = {
        init: function () {},
        callback: function (key, json) {
            var cb = callbacks[key];
            delete callbacks[key];
            if (cb) cb(typeof json === 'string' ? JSON.parse(json) : json);
        },
        addEventListener: function (name, listener) {
            (listeners[name] = listeners[name] || []).push(listener);
        },
        callEventListener: function (name, data) {
            (listeners[name] || []).forEach(function (l) { l(data); });
        }
    };
    ['getMethods', 'share', 'coupon', 'product', 'pay', 'login', 'address', 'order', 'live', 'exam', 'kefu',
        'profile', 'shopCart', 'startRecord', 'stopRecord', 'closeWin', 'playVoice', 'stopVoice', 'refreshNative',
        'downloadImage', 'getDisplayMode', 'previewImage', 'switchToNativePage'].forEach(function (method) {
        bxapi[method] = function (params, callback) {
            var key = 'cb' + (++next);
            callbacks[key] = callback;
            params = params || {};
            params.callbackKey = key;
            window.bxapp[method](JSON.stringify(params));
        };
    });
    window.bxapi = bxapi;
})();
